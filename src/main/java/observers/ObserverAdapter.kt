package observers

import androidx.lifecycle.Observer

/** A LiveData observer that runs [action] on each new value ([kind] 3: the value itself is read where it is drawn). */
class ObserverAdapter(private val action: () -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action()
    }
}
