/*
 * Wraps a Cling UPnP service to find media renderers and hand them a video URL. search asks the
 * control point to send a discovery request; devices then reads whichever renderers the registry
 * holds at that moment. supportsAvTransport suspends until a SetAVTransportURI action on the
 * device's AVTransport service succeeds or fails. shutdown stops the service and reports any
 * thrown error as a failed Result.
 */
package oblelio.android.cvplayer.projection

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.fourthline.cling.UpnpServiceImpl
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.model.types.DeviceType
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.model.types.UDADeviceType
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI

class UpnpManager {
    /**
     * Created with the manager, so each instance owns its own service until shutdown.
     */
    private val upnpService = UpnpServiceImpl()
    val devices: List<RemoteDevice>
        get() {
            // Only remote devices are kept, and a null registry result becomes an empty list. Each
            // read builds a fresh snapshot.
            return (upnpService.registry.getDevices(MEDIA_RENDERER_TYPE)?.filterIsInstance<RemoteDevice>()).orEmpty()
        }

    /**
     * Returns true only when the renderer accepted the URL through SetAVTransportURI; no other
     * command is sent here.
     */
    suspend fun supportsAvTransport(url: String, device: RemoteDevice): Boolean =
        suspendCancellableCoroutine { cont ->
            val service = device.findService(AV_TRANSPORT_TYPE)
            // A device without AVTransport resolves false at once; otherwise the callback resumes
            // the coroutine later.
            if (service == null) {
                // The isActive check avoids resuming a continuation the caller has already
                // cancelled.
                if (cont.isActive) {
                    cont.resume(false)
                }
            } else
                upnpService.controlPoint?.execute(SetAvTransportUriCallback(service, url, cont))
        }

    fun search() {
        upnpService.controlPoint.search()
    }

    fun shutdown(): Result<Unit> {
        return try {
            upnpService.shutdown()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        private val MEDIA_RENDERER_TYPE: DeviceType = UDADeviceType("MediaRenderer")
        private val AV_TRANSPORT_TYPE: ServiceType = UDAServiceType("AVTransport")
    }

    private class SetAvTransportUriCallback(
        service: RemoteService,
        url: String,
        private val cont: CancellableContinuation<Boolean>
    ) : SetAVTransportURI(service, url) {
        /**
         * Any failure response or transport error yields false, and the message is dropped.
         */
        override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
            if (cont.isActive) {
                cont.resume(false)
            }
        }

        override fun success(invocation: ActionInvocation<*>?) {
            // The base class's success handling runs before the waiting coroutine is resumed.
            super.success(invocation)
            if (cont.isActive) {
                cont.resume(true)
            }
        }
    }
}
