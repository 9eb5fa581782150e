package app.ext

import androidx.fragment.app.Fragment
import app.permissions.PermissionChecker

/** Whether every one of [permissions] is granted to the app. */
fun allGranted(fragment: Fragment, permissions: Array<String>): Boolean =
    PermissionChecker.allGranted(fragment.requireContext(), permissions.toList())
