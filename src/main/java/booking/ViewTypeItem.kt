package booking

/** A list item that names the view type its adapter shows it with. */
interface ViewTypeItem {
    val viewType: Int
}
