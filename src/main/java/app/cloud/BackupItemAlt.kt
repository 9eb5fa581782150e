package app.cloud

/**
 * The Tencent COS regions offered for a COS account (configFlag 1): the region id stored in the
 * config and its name as shown. Lists show the name as [title] and the id as [subtitle].
 */
enum class BackupItemAlt(val regionId: String, val displayName: String) {
    BEIJING("ap-beijing", "北京"),
    NANJING("ap-nanjing", "南京"),
    SHANGHAI("ap-shanghai", "上海"),
    GUANGZHOU("ap-guangzhou", "广州"),
    CHENGDU("ap-chengdu", "成都"),
    CHONGQING("ap-chongqing", "重庆"),
    HONGKONG("ap-hongkong", "中国香港"),
    SINGAPORE("ap-singapore", "新加坡"),
    TOKYO("ap-tokyo", "东京"),
    SEOUL("ap-seoul", "首尔"),
    FRANKFURT("eu-frankfurt", "法兰克福"),
    SILICONVALLEY("na-siliconvalley", "硅谷"),
    ASHBURN("na-ashburn", "弗吉尼亚");

    val title: String get() = displayName
    val subtitle: String get() = regionId
}
