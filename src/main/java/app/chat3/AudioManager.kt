/*
 * Records microphone audio to AAC files in the app's record_audio folder and plays audio files
 * back. Each outcome is reported once through a ResultCallback. One shared object holds a single
 * recorder, a single player, the current file path and a per-second timer, so there is only one
 * recording and one playback at a time. The timer calls stopRecord by itself after 60 ticks.
 * startPlay stops any earlier playback first. The player is released on completion, on failure or
 * on stopPlay.
 */
package app.chat3

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import com.blankj.utilcode.util.FileUtils
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

object AudioManager {

    interface ResultCallback {
        fun onResult(status: Boolean)
    }

    private var recordCallback: ResultCallback? = null
    private var playCallback: ResultCallback? = null

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Both startRecord and startPlay set this, so it names whichever file was recorded or played
     * last, and getAudioDuration measures that file.
     */
    var filePath: String? = null
        private set
    private var timer: Timer? = null
    /**
     * Counts timer ticks of about one second each and goes back to 0 whenever recording stops.
     */
    private var recordSeconds: Int = 0

    fun startRecord(context: Context, callback: ResultCallback) {
        recordCallback = callback
        try {
            FileUtils.createOrExistsDir(getRecordAudioDir(context))
            // The file name is the current epoch milliseconds plus .m4a, so recordings started in
            // different milliseconds never share a file.
            filePath = getRecordFilePath(context, System.currentTimeMillis().toString() + ".m4a")
            FileUtils.createOrExistsFile(filePath)
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // 输出格式
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                // 音频编码
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // 设置录音文件的保存路径
                setOutputFile(filePath)
                prepare()
                start()
            }

            // 创建timer，录满60秒自动停止
            timer = fixedRateTimer(null, false, 0L, 1000L) {
                // The first tick runs at once because the delay is 0, so the 60th tick and the
                // automatic stop come about 59 seconds after the start.
                recordSeconds++
                if (recordSeconds >= 60) {
                    stopRecord()
                    recordSeconds = 0
                    timer?.cancel()
                    timer = null
                }
            }
        } catch (e: Exception) {
            // A failure anywhere in setup releases the half-built recorder and reports false once.
            e.printStackTrace()
            releaseRecorder()
            notifyRecordCallback(false)
            recordCallback = null
        }
    }

    /**
     * Reports true to the pending record callback and then clears it, so a second call reports
     * nothing.
     */
    fun stopRecord() {
        timer?.cancel()
        timer = null
        recordSeconds = 0
        releaseRecorder()
        notifyRecordCallback(true)
        recordCallback = null
    }

    private fun notifyRecordCallback(status: Boolean) {
        recordCallback?.onResult(status)
        recordCallback = null
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    fun startPlay(filePath: String, callback: ResultCallback) {
        // Ends any current playback first, which reports false to the earlier callback before the
        // new one is stored.
        stopPlay()
        this.filePath = filePath
        playCallback = callback
        try {
            player = MediaPlayer().apply {
                // 设置数据源
                setDataSource(filePath)
                // When playback ends normally, the player is released and true is reported.
                setOnCompletionListener { mp -> onPlayCompleted(mp) }
                prepare()
                // 开始播放
                start()
            }
        } catch (e: Exception) {
            releasePlayer()
            notifyPlayCallback(false)
        }
    }

    fun stopPlay() {
        releasePlayer()
        notifyPlayCallback(false)
        playCallback = null
    }

    /**
     * Opens filePath in a temporary MediaPlayer to read its length in milliseconds. Clips under
     * 1000 ms, or any error, give 0. Otherwise 500 is added, so 2300 becomes 2800.
     */
    fun getAudioDuration(): Int {
        if (filePath.isNullOrEmpty()) {
            return 0
        }
        return try {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepare()
                val duration = mediaPlayer.duration
                if (duration >= 1000) duration + 500 else 0
            } finally {
                mediaPlayer.release()
            }
        } catch (e: Exception) {
            0
        }.let { if (it >= 0) it else 0 }
    }

    private fun onPlayCompleted(mp: MediaPlayer) {
        releasePlayer()
        notifyPlayCallback(true)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun notifyPlayCallback(status: Boolean) {
        playCallback?.onResult(status)
        playCallback = null
    }

    /**
     * True only while a player exists and reports that it is playing, so it is false after any
     * release.
     */
    val isPlaying: Boolean
        get() {
            return player?.isPlaying == true
        }
}
