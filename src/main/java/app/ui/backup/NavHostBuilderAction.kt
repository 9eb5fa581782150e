package app.ui.backup

import androidx.navigation.NavHostController

/**
 * The nav controller of the cloud-backup screens (routes "main", "cos/{id}", "oss/{id}"), under the
 * name the backup composables take it by.
 */
typealias NavHostBuilderAction = NavHostController
