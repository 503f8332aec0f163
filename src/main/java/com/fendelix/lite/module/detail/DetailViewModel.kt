/*
 * Loads an anchor's photos, videos and first sound through ApiProvider on the view-model scope and
 * posts each result to its LiveData. It also runs a per-second countdown and maps language codes
 * and tag strings into display lists. Each fetch posts whatever the API returned, null included,
 * so observers must cope with a missing list. The countdown timer is the only state held between
 * calls, and it is cancelled when the view model is cleared.
 */
package com.fendelix.lite.module.detail

import android.media.MediaMetadataRetriever
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.MediaInfo
import favourite.model.FavouriteItem
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The anchor detail page's media, voice, language and tag state. */
class DetailViewModel : ViewModel() {
    val photosLiveData = MutableLiveData<List<MediaInfo>?>()
    val videosLiveData = MutableLiveData<List<MediaInfo>?>()
    /** The first sound media and its duration in ms (0 when unknown). */
    val soundDurationLiveData = MutableLiveData<Pair<MediaInfo?, Long>>()
    val countDownLiveData = MutableLiveData<Long>()
    val languageItemsLiveData = MutableLiveData<List<String>>()
    val favouriteItemsLiveData = MutableLiveData<List<FavouriteItem>>()
    private var timer: CountDownTimer? = null

    fun fetchPhotoMedias(userId: String?) {
        viewModelScope.launch { photosLiveData.value = ApiProvider.fetchMedias(userId, "photo") }
    }

    fun fetchVideoMedias(userId: String?) {
        viewModelScope.launch { videosLiveData.value = ApiProvider.fetchMedias(userId, "video") }
    }

    fun fetchSoundMedias(userId: String?) {
        viewModelScope.launch {
            val sound = ApiProvider.fetchMedias(userId, "sound")?.firstOrNull()
            // The duration is read on the IO dispatcher because MediaMetadataRetriever may fetch
            // the remote file. No sound or no URL gives 0.
            val duration = sound?.url?.let { withContext(Dispatchers.IO) { readDuration(it) } } ?: 0L
            soundDurationLiveData.value = Pair(sound, duration)
        }
    }

    private fun readDuration(url: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            // Any exception while opening or reading becomes 0, and the finally block releases the
            // retriever either way.
            retriever.setDataSource(url, HashMap())
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /** Posts the seconds left, once a second, from [seconds] down to 0. */
    fun countDownTimer(seconds: Long) {
        // A new countdown first cancels the running one, so only one timer posts at a time.
        cancelCountDown()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the first tick shows the full count: 4,990 ms left gives (4990 +
                // 999) / 1000 = 5.
                countDownLiveData.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                countDownLiveData.value = 0L
            }
        }.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /** Language codes become their names in the user's locale. */
    fun parseLanguageItems(languages: List<String>?) {
        languageItemsLiveData.value = languages.orEmpty().map {
            // When no display name comes back, the raw code itself is shown.
            Locale(it).getDisplayLanguage(Locale.getDefault()).ifEmpty { it }
        }
    }

    fun parseFavouriteTags(tags: List<String>?) {
        favouriteItemsLiveData.value = tags.orEmpty().map {
            FavouriteItem(it, R.drawable.bindb_badge, R.drawable.ic_detail_favourite)
        }
    }

    override fun onCleared() {
        cancelCountDown()
    }
}
