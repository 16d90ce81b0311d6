/*
 * Lets the user pick a UPnP renderer and cast a video to it. Callers open it through start(),
 * which passes the video id and legacy-account flag as extras. The activity observes the view
 * model's device list and scan state, rebuilding the list adapter on each update and toggling the
 * searching and not-found panels. Tapping a device shows a loading dialog and asks the view model
 * to cast; the dialog is then dismissed and a toast reports the result. State lives in
 * ProjectionVM, which viewModels keeps across configuration changes.
 */
package oblelio.android.cvplayer.projection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.activity.BaseActivity
import org.fourthline.cling.model.meta.RemoteDevice
import oblelio.android.cvplayer.databinding.CvProjectionActivityBinding

class ProjectionActivity : BaseActivity() {
    private val viewModel by viewModels<ProjectionVM>()
    private val binding by lazy { CvProjectionActivityBinding.inflate(layoutInflater) }
    /**
     * A missing extra yields an empty string, which is passed to castVideo as is.
     */
    private val videoId by lazy { intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty() }
    private val legacyAccount by lazy { intent.getBooleanExtra(EXTRA_LEGACY_ACCOUNT, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getDevices().observe(this) {
            bindDeviceList(it)

        }
        // Exactly one panel shows while scanning or after nothing is found; both are hidden on
        // success.
        viewModel.getScanState().observe(this) {
            when (it) {
                ScanState.Processing -> {
                    binding.llSearchingDevice.isVisible = true
                    binding.llNotFindDevice.isVisible = false
                }
                ScanState.Success -> {
                    binding.llSearchingDevice.isVisible = false
                    binding.llNotFindDevice.isVisible = false

                }
                else -> {
                    binding.llSearchingDevice.isVisible = false
                    binding.llNotFindDevice.isVisible = true
                }
            }
        }
    }

    private fun bindDeviceList(list: List<RemoteDevice>) {

        // Each emitted list gets a new adapter and click listener, so getItem in the listener
        // reads the same list the rows show.
        val deviceAdapter = DeviceAdapter(list)
        binding.listView.adapter = deviceAdapter
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val device = deviceAdapter.getItem(position)
            startProjection(device)
        }
    }

    private fun startProjection(device: RemoteDevice) {
        val dialog = LoadingDialog.show(this)
        // The LiveData is observed with this activity as owner, so no result is delivered after it
        // is destroyed. The dialog is dismissed when a value arrives, and the boolean picks the
        // success or retry toast.
        viewModel.castVideo(videoId, legacyAccount, device).observe(this) {
            dialog.dismiss()
            ToastUtil.show(this, if (it) "投屏成功" else "投屏失败，请重试")
        }
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_LEGACY_ACCOUNT = "legacy_account"

        @JvmStatic
        fun start(context: Context, videoId: String, legacyAccount: Boolean) {
            // The keys must match the constants read lazily above, or the activity falls back to
            // an empty id and false.
            val intent = Intent(context, ProjectionActivity::class.java).putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_LEGACY_ACCOUNT, legacyAccount)
            context.startActivity(intent)
        }
    }
}
