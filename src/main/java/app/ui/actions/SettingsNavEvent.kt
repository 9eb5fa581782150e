package app.ui.actions

/** Navigation events of the settings screens (LambdaDispatcher kind 0): back, or to the main route. */
sealed interface SettingsNavEvent

object NavigateBack : SettingsNavEvent

object NavigateMain : SettingsNavEvent
