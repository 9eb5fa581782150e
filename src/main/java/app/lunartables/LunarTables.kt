package app.lunartables

/** Chinese names of the lunar year branch and day, 1-based (entry 0 unused): see app.lunar.Lunar. */
object LunarTables {
    @JvmField
    val LUNAR_YEAR = arrayOf("", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    @JvmField
    val LUNAR_DAY = arrayOf(
        "", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十",
    )
}
