/*
 * Lets a screen find UPnP renderers and cast a video to one of them. On creation it starts a
 * search, copies the found devices into LiveData every two seconds, and after one minute publishes
 * whether any device turned up. castVideo resolves a play URL on the IO dispatcher and passes it
 * with the chosen RemoteDevice to the manager. It reports the outcome through a new LiveData for
 * each call. Clearing the view model shuts the manager down on the network executor.
 */
package oblelio.android.cvplayer.projection

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.AppExecutors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.fourthline.cling.model.meta.RemoteDevice

import timber.log.Timber

import ixbebex.bokecc.vod.BokeccVodPlayUrlLoader
import ixbebex.bokecc.vod.PlayUrlLoader

class ProjectionVM(application: Application) : AndroidViewModel(application) {
    private val projector = UpnpManager()

    // 所有设备
    private val devices = MutableLiveData<List<RemoteDevice>>()
    private val scanState = MutableLiveData<ScanState>(ScanState.Processing)

    init {
        projector.search()
        // 定期刷新投屏设备
        viewModelScope.launch {
            // This loop runs until viewModelScope is cancelled when the view model is cleared, and
            // each pass publishes a copy of the manager's current list.
            while (true) {
                refreshDevices()
                delay(2000)
            }
        }

        // finish scan
        viewModelScope.launch {
            delay(60 * 1000)
            // This is checked only once after 60 s. An empty list, or one not yet posted, gives
            // Fail, and devices found later leave the state unchanged.
            scanState.value = if (devices.value.isNullOrEmpty()) {
                ScanState.Fail
            } else {
                ScanState.Success
            }
        }
    }

    private suspend fun fetchVideoUrl(videoId: String, isBD: Boolean): String? {
        return withContext(Dispatchers.IO) {
            try {
                // get() blocks this IO thread until the loader finishes. Any exception is logged
                // and becomes a null URL.
                createVodClient().getPlayUrl(videoId, isBD).get()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "投屏获取播放地址失败")
                null
            }
        }
    }

    private fun createVodClient(): PlayUrlLoader {
        val okHttpClient = AppComponent.obtain(getApplication()).okHttpClient
        return BokeccVodPlayUrlLoader(okHttpClient)
    }

    private fun refreshDevices() {
        val list = projector.devices
        devices.postValue(list.toList())
    }

    fun castVideo(videoId: String, isBD: Boolean, device: RemoteDevice): LiveData<Boolean> {
        return MutableLiveData<Boolean>().also { result ->
            viewModelScope.launch {
                val videoUrl = fetchVideoUrl(videoId, isBD)
                // A null or empty URL reports false without contacting the device.
                if (videoUrl.isNullOrEmpty()) {
                    result.value = false
                } else {
                    val supportsAvTransport = projector.supportsAvTransport(videoUrl, device)
                    result.value = supportsAvTransport
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Shutdown runs on the network executor, so onCleared returns without waiting for it to
        // finish.
        AppExecutors.networkIO().execute {
            try {
                projector.shutdown()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "shutdown")
            }
        }
    }

    fun getDevices(): MutableLiveData<List<RemoteDevice>> = devices
    fun getScanState(): MutableLiveData<ScanState> = scanState


    companion object {
        private const val TAG = "投屏"
    }
}
