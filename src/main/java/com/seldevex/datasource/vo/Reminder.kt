package com.seldevex.datasource.vo

/** One reminder choice: its label and how many minutes before the event it fires. */
data class Reminder(val name: String, val time: Int)
