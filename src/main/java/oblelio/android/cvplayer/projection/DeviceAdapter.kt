/*
 * Shows UPnP remote devices in a ListView, one row per device with its friendly name. getView
 * inflates a row only when no recycled view is given, stores a ViewHolder in the view's tag and
 * reuses it on later calls. bindView then fills the text from the device at that position. Item
 * ids are positions, so they change if the list order changes.
 */
package oblelio.android.cvplayer.projection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import org.fourthline.cling.model.meta.RemoteDevice
import oblelio.android.cvplayer.R

class DeviceAdapter(private val devices: List<RemoteDevice>) : BaseAdapter() {
    class ViewHolder {
        var textView: TextView? = null
    }

    override fun getItem(position: Int): RemoteDevice {
        return devices[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return devices.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var viewHolder: ViewHolder? = null
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.cv_item_device, parent, false)
            viewHolder.textView = convertView.findViewById(R.id.tv_device_name)
            convertView.tag = viewHolder

        } else {
            // A recycled row carries the ViewHolder set when it was inflated above, so the name
            // view is not looked up again.
            viewHolder = convertView.tag as ViewHolder
        }
        bindView(position, viewHolder)
        return convertView
    }

    private fun bindView(position: Int, viewHolder: ViewHolder) {
        val device = devices[position]
        // If the device has no details, friendlyName is null and the row shows empty text.
        viewHolder.textView?.text = device.details?.friendlyName
    }
}
