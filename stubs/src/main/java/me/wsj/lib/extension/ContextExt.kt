// Stand-in for me.wsj.lib.extension (Context.toast; outside code no registry serves).
package me.wsj.lib.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
