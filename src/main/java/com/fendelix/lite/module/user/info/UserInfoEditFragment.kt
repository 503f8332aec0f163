/*
 * Lets the signed-in user view and edit their profile: about text, user name, avatar, birthday and
 * gender. On load, doRequest fetches the current user through the presenter, and
 * handleSuccessResponse stores it in mLoginUser and fills the views. About and name are edited in
 * a hosted TextEditFragment whose result comes back through onActivityResult. Birthday uses a date
 * picker and gender a bottom sheet. The avatar goes from ImagePicker to ImageUploader and then to
 * the presenter. Each edit ends in saveProfile, and onSaveSuccess replaces mLoginUser, redraws the
 * views and stores the user in UserCenter.
 */
package com.fendelix.lite.module.user.info

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bootstrap.AppBootstrap
import app.chat2.Logger
import app.media.ImagePicker
import upload.ImageUploader
import upload.UploadCallback
import util.ActivityUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.LoadingFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.databinding.FragmentUserEditBinding
import com.fendelix.lite.dialog.BottomSelectDialog
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.user.info.edit.TextEditFragment
import permission.PermissionSets
import profile.save.ProfileSaveContract
import profile.save.ProfileSavePresenter
import profile.save.ProfileSaveView
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class UserInfoEditFragment : LoadingFragment<ProfileSaveContract>(), ProfileSaveView,
  ImagePicker.SelectCallback {

  internal lateinit var binding: FragmentUserEditBinding

  /**
   * Null until the first fetch returns a LoginUser. Edits made before then still save, but
   * birthday editing is refused.
   */
  private var mLoginUser: LoginUser? = null

  /**
   * Lazy, so it is first built when onCreate restores a capture file, or when a result or pick
   * arrives. It reports picks back to this fragment through onSelectSuccess and onSelectFailed.
   */
  private val selectPicHandler: ImagePicker by lazy {
    ImagePicker(this, true)
      .setSelectCallback(this)
      .setMaxSize(500, 500)
  }

  private fun onClickAbout() {
    // The current about text pre-fills the editor. The result returns under REQ_CODE_ABOUT with
    // the edited text in the "text" extra.
    val bundle: Bundle = TextEditFragment.createBundle(R.string.edit_about,
      80,
      mLoginUser?.about,
      null)
    AlioHostActivity.launchForResult(this, REQ_CODE_ABOUT, 2, bundle)
  }

  private fun onClickBirthday() {
    // Without a loaded user there is nothing to seed or update, so the tap is ignored.
    val user = mLoginUser ?: return
    // The picker defaults to 2000-01-01, because Calendar months are zero-based and 0 is January.
    var year = 2000
    var month = 0
    var day = 1
    val birthday = user.birthday
    if (birthday != null) {
      val calendar = Calendar.getInstance()
      // The stored birthday must be in yyyy-MM-dd form. A string that does not parse throws
      // instead of falling back to the default.
      calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthday)!!
      year = calendar.get(Calendar.YEAR)
      month = calendar.get(Calendar.MONTH)
      day = calendar.get(Calendar.DAY_OF_MONTH)
    }
    val datePickerDialog = DatePickerDialog(requireContext(),
      { _, year, month, dayOfMonth ->
        val instance = Calendar.getInstance()
        instance.set(year, month, dayOfMonth)
        // A future date is dropped silently, with no save and no redraw. For example, picking
        // tomorrow leaves the shown birthday unchanged.
        if (instance.time.after(Date())) return@DatePickerDialog
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        user.birthday = format.format(instance.time)
        // The fourth argument of saveProfile carries the birthday. The other fields are passed as
        // null.
        mPresenter?.saveProfile(null, null, null, format.format(instance.time), null)
        refreshViews(user)
      },
      year,
      month,
      day)
    datePickerDialog.show()
  }

  private fun onClickGender() {
    val dialog = BottomSelectDialog.newInstance()
    dialog.viewProcessor = object : BottomSelectDialog.ViewProcessor {
      override fun process(bottomSelectDialog: BottomSelectDialog) {
        var text: String = getString(R.string.male)
        bottomSelectDialog.buildItem(text, {
          binding!!.tvGenderInput.setText(R.string.male)
          // Gender is sent as "1" for male and "2" for female, the same codes that refreshViews
          // reads back.
          mPresenter?.saveProfile(null, null, "1", null, null)
        }, R.color.selector_diaplog_action_text, R.drawable.selector_top_round_button)
        bottomSelectDialog.build0_5DividerItem()
        text = getString(R.string.female)
        bottomSelectDialog.buildItem(text, {
          binding!!.tvGenderInput.setText(R.string.female)
          mPresenter?.saveProfile(null, null, "2", null, null)
        }, R.color.selector_diaplog_action_text, R.drawable.selector_bottom_round_button)
        bottomSelectDialog.build6dpDividerItem()
        text = getString(R.string.cancel)
        bottomSelectDialog.buildCancelItem(text, null)
      }
    }
    dialog.show(childFragmentManager, "BottomSelectDialog")
  }

  private fun onClickUserName() {
    val bundle: Bundle = TextEditFragment.createBundle(R.string.edit_user_name,
      22,
      mLoginUser?.userName,
      null)
    AlioHostActivity.launchForResult(this, REQ_CODE_USER_NAME, 2, bundle)
  }

  /**
   * Only overwrites views for fields that have values. A null birthday or an empty avatar leaves
   * the previous content in place.
   */
  private fun refreshViews(user: LoginUser) {
    binding.tvAboutDesc.text = user.about
    if (!TextUtils.isEmpty(user.avatar)) {
      binding.ivAvatar.setImageURI(user.avatar)
    }
    binding.tvNameDesc.text = user.userName
    val birthday = user.birthday
    if (birthday != null) {
      val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
      // The birthday is parsed and re-formatted with the same pattern, so a string that does not
      // parse throws here.
      binding.tvBirthdayDesc.text = simpleDateFormat.format(simpleDateFormat.parse(birthday)!!)
    }
    // A gender other than empty or "0" locks the gender row. For example, after a save returns
    // gender "2", the row shows female and can no longer be tapped.
    if (!user.gender.isNullOrEmpty() && user.gender != "0") {
      binding.clGender.isEnabled = false
      binding.tvGenderInput.setText(if (user.gender == "1") R.string.male else R.string.female)
    } else binding.clGender.isEnabled = true
  }

  private fun showPicSelector() {
    val dialog = BottomSelectDialog.newInstance()
    dialog.viewProcessor = object : BottomSelectDialog.ViewProcessor {
      override fun process(bottomSelectDialog: BottomSelectDialog) {
        val headerView: View = View.inflate(context, R.layout.dialog_header, null)
        val textView = headerView.findViewById<TextView>(R.id.tvHeaderTitle)
        textView.setText(R.string.media_picker_choose_photo)
        headerView.setBackgroundResource(R.drawable.bg_top_round_white)
        bottomSelectDialog.binding.container.addView(headerView,
          bottomSelectDialog._wrapLayoutParams)
        var text = getString(R.string.register_upload_photo_album)
        bottomSelectDialog.buildItem(text, {
          selectPicHandler.pickFromGallery()
        }, R.color.selector_diaplog_action_text, R.drawable.selector_middle_button)
        bottomSelectDialog.build0_5DividerItem()
        text = getString(R.string.permission_camera)
        bottomSelectDialog.buildItem(text, {
          // Opening the camera needs these permissions. If they are missing, onPermissionsGranted
          // takes the photo once the user grants them.
          val permissions: Array<String> = PermissionSets.CAMERA_PERMISSIONS
          if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            selectPicHandler.takePhoto()
          } else {
            EasyPermissions.requestPermissions(this@UserInfoEditFragment,
              "",
              0,
              *permissions)
          }
        }, R.color.selector_diaplog_action_text, R.drawable.selector_bottom_round_button)
        bottomSelectDialog.build6dpDividerItem()
        text = getString(R.string.cancel)
        bottomSelectDialog.buildCancelItem(text, null)
      }
    }
    dialog.show(childFragmentManager, "BottomSelectDialog")
  }

  /**
   * Hides the progress shown by onSelectSuccess and tells the user the upload failed.
   */
  private fun uploadError() {
    hideProgress()
    ToastUtils.showShort(AppBootstrap.appContext, R.string.upload_error)
  }

  override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
    val binding = FragmentUserEditBinding.inflate(inflater, container, false)
    this.binding = binding
    binding.clAbout.setOnClickListener { onClickAbout() }
    binding.llAvatar.setOnClickListener { onClickAvatar() }
    binding.clBirthday.setOnClickListener { onClickBirthday() }
    binding.clGender.setOnClickListener { onClickGender() }
    binding.clName.setOnClickListener { onClickUserName() }
    return binding.root
  }

  /**
   * Runs the fetch whose response is passed to handleSuccessResponse.
   */
  override fun doRequest(): ApiResponse<*> {
    return mPresenter!!.fetchCurrentUser()
  }

  override fun handleSuccessResponse(response: ApiResponse<*>) {
    val data: Any? = response.data
    var user: LoginUser? = null
    // Any payload that is not a LoginUser clears mLoginUser and leaves the views untouched.
    if (data is LoginUser) user = data
    mLoginUser = user
    if (user != null) refreshViews(user)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    //  处理返回数据
    super.onActivityResult(requestCode, resultCode, data)
    // Every result goes to the picker first, so gallery and camera results reach onSelectSuccess.
    // The checks below only handle the two text editors.
    selectPicHandler.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      //  处理结果
      if (requestCode == REQ_CODE_ABOUT) {
        val dataBundle = if (data != null) data.extras else return
        val about: String = dataBundle?.getString("text") ?: return
        val user = mLoginUser
        // An unchanged value is not saved again. If no user is loaded, any returned text counts as
        // a change.
        if (user?.about != about) {
          binding.tvAboutDesc.text = about
          mPresenter?.saveProfile(null, null, null, null, about)
        }
      } else if (requestCode == REQ_CODE_USER_NAME) {
        val dataBundle = if (data != null) data.extras else return
        val userName: String = dataBundle?.getString("text") ?: return
        val user = mLoginUser
        if (user?.userName != userName) {
          // Rejects a name that contains a run of four or more characters from the class, which
          // covers ASCII digits, superscript digits and circled numbers one to ten. For example,
          // "amy2024" is not shown or saved, while "amy24" is.
          var matcher = Pattern.compile(
            ".*[\\d|\u2070|\u00B9|\u00B2|\u00B3|\u2074|\u2075|\u2076|\u2077|\u2078|\u2079|\u2460|\u2461|\u2462|\u2463|\u2464|\u2465|\u2466|\u2467|\u2468|\u2469]{4,}")
            .matcher(
              userName)
          if (!matcher.find()) {
            binding.tvNameDesc.text = userName
            mPresenter?.saveProfile(null, userName, null, null, null)
          }
        }
      }
    }
  }

  override fun createPresenter(): ProfileSaveContract {
    return ProfileSavePresenter(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the camera capture file saved in onSaveInstanceState, so a photo taken while the
    // fragment was recreated can still be read back.
    if (savedInstanceState != null) {
      val saveFile = savedInstanceState.getSerializable(SAVE_CAPTURE_FILE_KEY) as File?
      selectPicHandler.setPhotoFile(saveFile)
    }
  }

  override fun onSaveFailed(msg: String) {
    // Once the activity is gone, the failure is ignored rather than touching the UI.
    if (!ActivityUtils.isActivityAlive(activity)) { return }
    hideProgress()
    ToastUtils.showShort(AppBootstrap.appContext, msg)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    val photoFile: File? = selectPicHandler.getPhotoFile()
    if (photoFile != null) outState.putSerializable(SAVE_CAPTURE_FILE_KEY, photoFile)
  }

  private fun onClickAvatar() {
    showPicSelector()
  }

  override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    selectPicHandler.takePhoto()
  }

  /**
   * This is the single point where a save's result replaces local state. The progress started in
   * onSelectSuccess is also hidden here.
   */
  override fun onSaveSuccess(loginUser: LoginUser) {
    hideProgress()
    mLoginUser = loginUser
    refreshViews(loginUser)
    // 更新本地用户信息
    UserCenter.getInstance().saveUser(loginUser)
  }

  override fun onSelectFailed(errorMsg: String) {
    ToastUtils.showShort(requireContext(), errorMsg)
  }

  override fun onSelectSuccess(uri: Uri) {
    showProgress()
    // The bitmap is only loaded to check that the picked image can be read. The upload itself uses
    // the uri.
    val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
    if (bitmap == null) {
      uploadError()
      return
    }
    val imageUploader = ImageUploader("avatar")
    imageUploader.upload(uri, object : UploadCallback {
      // An upload error hides the progress without showing a message to the user.
      override fun onError(uri: Uri, errorMsg: String?) {
        Logger.error(TAG, "onError:$errorMsg")
        mPresenter ?: return
        hideProgress()
      }

      override fun onProgress(uri: Uri?, progress: Double) {
      }

      override fun onSuccess(uri: Uri?, url: String?) {
        Logger.error(TAG, url)
        // The early return skips the save when there is no presenter. Progress then stays shown
        // until a save callback hides it.
        mPresenter ?: return
        // The first argument of saveProfile carries the uploaded avatar URL.
        mPresenter?.saveProfile(url, null, null, null, null)
      }
    })
  }

  /**
   * Every progress display on this screen uses the saving text.
   */
  override fun showProgress() {
    val s = ResourceUtils.getString2(R.string.saveing)
    showProgress(content = s)
  }

  companion object {
    private const val TAG = "UserInfoEditFragment"
    private const val SAVE_CAPTURE_FILE_KEY = "save_capture_file"
    /**
     * These request codes tell the two text editors apart in onActivityResult.
     */
    private const val REQ_CODE_ABOUT = 3
    private const val REQ_CODE_USER_NAME = 2
    fun newInstance(bundle: Bundle?): UserInfoEditFragment {
      val fragment = UserInfoEditFragment()
      fragment.arguments = bundle
      return fragment
    }

    /**
     * Builds arguments with fixed flags to pass to newInstance.
     */
    fun createArguments(): Bundle {
      val bundle = Bundle()
      bundle.putBoolean("arg_load_on_start", true)
      bundle.putBoolean("arg_need_refresh", false)
      return bundle
    }
  }
}
