/*
 * Shows an anchor's photos and videos in one RecyclerView, swapping between two adapters as the
 * two tab labels are clicked. The activity-scoped DetailViewModel pushes photo and video lists
 * through LiveData. Each non-empty list replaces its adapter, and each update rewrites the count
 * in its label. Tapping an item opens AlioHostActivity with arguments from VideoPhotoFragment.
 */
package com.fendelix.lite.module.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.detail.media.DetailMediaViewHolder
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.anchor.AnchorDetail
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.databinding.FragmentVideosBinding
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.user.VideoPhotoFragment

class VideosFragment : BaseFragment<ViewHolderMarker>(), View.OnClickListener {
    /**
     * Read from the arguments in onAttach and passed into the launch arguments of every item tap.
     * It may stay null.
     */
    private var anchorDetail: AnchorDetail? = null
    /**
     * Scoped to the activity, so fragments of the same activity share one DetailViewModel. It is
     * lazy, so it is first created in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(DetailViewModel::class.java)
    }
    private lateinit var binding: FragmentVideosBinding
    /**
     * Stays null until a non-empty list arrives. Setting a null adapter leaves the RecyclerView
     * with no adapter.
     */
    private var photosAdapter: MediaAdapter? = null
    private var videosAdapter: MediaAdapter? = null

    companion object {
        fun newInstance(detail: AnchorDetail?): VideosFragment {
            val fragment = VideosFragment()
            // The detail is stored as a Serializable under "user_info", the key onAttach reads
            // back.
            fragment.arguments = bundleOf("user_info" to detail)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        anchorDetail = arguments?.getSerializable("user_info") as AnchorDetail?
    }

    /**
     * Gives the chosen label 16sp white text and the other label 14sp grey text with its shader
     * cleared. Only a view with the id tv_photo selects photos; any other clicked view selects
     * videos.
     */
    override fun onClick(v: View) {
        if (R.id.tv_photo == v.id) {
            binding.rvItems.adapter = photosAdapter
            binding.tvPhotos.textSize = 16f
            binding.tvPhotos.setTextColor(ResourceUtils.getColor(R.color.white))
            binding.tvVideos.paint.shader = null
            binding.tvVideos.setTextColor(ResourceUtils.getColor(R.color.black_A6A9ac))
            binding.tvVideos.textSize = 14f
        } else {
            binding.rvItems.adapter = videosAdapter
            binding.tvVideos.textSize = 16f
            binding.tvVideos.setTextColor(ResourceUtils.getColor(R.color.white))
            binding.tvPhotos.paint.shader = null
            binding.tvPhotos.setTextColor(ResourceUtils.getColor(R.color.black_A6A9ac))
            binding.tvPhotos.textSize = 14f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVideos.setOnClickListener(this)
        binding.tvPhotos.setOnClickListener(this)

        viewModel.photosLiveData.observe(viewLifecycleOwner) {
            updatePhotos(it)
        }
        viewModel.videosLiveData.observe(viewLifecycleOwner) {
            updateVideos(it)
        }
    }

    private fun updatePhotos(list: List<MediaInfo>?) {
        // A null or empty list sets the count to 0 but keeps any earlier photosAdapter.
        if (list.isNullOrEmpty()) {
            binding.tvPhotos.text = ResourceUtils.getFormattedString(R.string.tips_media_photos, 0)
        } else {
            photosAdapter = MediaAdapter(false, list)
            binding.tvPhotos.text =
                ResourceUtils.getFormattedString(R.string.tips_media_photos, list.size)
        }
        // Runs onClick with tvPhotos after every photo update, whether or not the list was empty.
        binding.tvPhotos.performClick()
    }

    /**
     * Unlike updatePhotos, this does not click a label. A new videosAdapter only appears the next
     * time the video branch of onClick runs.
     */
    private fun updateVideos(list: List<MediaInfo>?) {
        if (list.isNullOrEmpty()) {
            binding.tvVideos.text = ResourceUtils.getFormattedString(R.string.tips_media_videos, 0)
        } else {
            videosAdapter = MediaAdapter(true, list)
            binding.tvVideos.text =
                ResourceUtils.getFormattedString(R.string.tips_media_videos, list.size)
        }
    }

    /**
     * Inner, so it can read anchorDetail and requireContext. Building it needs the fragment to be
     * attached. It copies the list into a mutable list.
     */
    inner class MediaAdapter(
        private val video: Boolean,
        list: List<MediaInfo>
    ) : AbstractAdapter<MediaInfo>(requireContext(), list.toMutableList()) {

        override fun createViewHolder(i: Int): ItemViewBinder<MediaInfo> {
            return DetailMediaViewHolder(video) {
                // A video tap passes the whole MediaInfo. A photo tap passes an album of one URL
                // at index 0, with a null URL turned into an empty string.
                if (video) {
                    AlioHostActivity.launch(
                        requireContext(),
                        14,
                        VideoPhotoFragment.createMediaArgs(
                            it,
                            anchorDetail
                        )
                    )
                } else {
                    AlioHostActivity.launch(
                        requireContext(),
                        14,
                        VideoPhotoFragment.createAlbumArgs(
                            0,
                            arrayListOf(it.url.orEmpty()),
                            anchorDetail
                        )
                    )
                }
            }
        }
    }
}
