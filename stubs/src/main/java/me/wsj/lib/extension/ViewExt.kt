// Stand-in for me.wsj.lib.extension (View.expand; outside code no registry serves).
package me.wsj.lib.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Enlarges the view's touch area by dx/dy pixels on each side, through its parent's TouchDelegate. */
fun View.expand(dx: Int, dy: Int) {
    val parent = parent as? View ?: return
    parent.post {
        val area = Rect()
        getHitRect(area)
        area.inset(-dx, -dy)
        parent.touchDelegate = TouchDelegate(area, this)
    }
}
