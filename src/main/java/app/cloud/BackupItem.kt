package app.cloud

/**
 * The Aliyun OSS regions offered for an OSS account (configFlag 2): the region id stored in the
 * config and its name as shown. Lists show the name as [title] and the id as [subtitle].
 */
enum class BackupItem(val regionId: String, val displayName: String) {
    HANGZHOU("oss-cn-hangzhou", "华东1（杭州）"),
    SHANGHAI("oss-cn-shanghai", "华东2（上海）"),
    QINGDAO("oss-cn-qingdao", "华北1（青岛）"),
    BEIJING("oss-cn-beijing", "华北2（北京）"),
    ZHANGJIAKOU("oss-cn-zhangjiakou", "华北3（张家口）"),
    SHENZHEN("oss-cn-shenzhen", "华南1（深圳）"),
    GUANGZHOU("oss-cn-guangzhou", "华南3（广州）"),
    CHENGDU("oss-cn-chengdu", "西南1（成都）"),
    HONGKONG("oss-cn-hongkong", "中国香港");

    val title: String get() = displayName
    val subtitle: String get() = regionId
}
