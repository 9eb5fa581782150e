package app.kclass

import app.reflect.KClassRef

abstract class KClassChecks {

    companion object {

        // Fails unless [checks] is a [VmsHelper].
        @JvmStatic
        fun requireKClass(checks: KClassChecks, kClass: KClassRef) {
            // Any other subclass makes this cast throw ClassCastException.
            checks as VmsHelper
        }
    }
}
