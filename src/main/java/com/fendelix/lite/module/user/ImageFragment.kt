/*
 * Shows a single image whose URI string arrives through the fragment arguments. `newInstance`
 * stores the string under "imageUrl", and `onViewCreated` reads it back into the photo view.
 */
package com.fendelix.lite.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ViewHolderMarker
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentImageBinding

class ImageFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding : FragmentImageBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key written by `newInstance`. When the arguments or the key are missing, null
        // is passed to `setImageURI`.
        binding.photoView.setImageURI(arguments?.getString("imageUrl"))
    }

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String?): ImageFragment {
            val bundle = Bundle()
            bundle.putString("imageUrl", imageUrl)
            val fragment = ImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
