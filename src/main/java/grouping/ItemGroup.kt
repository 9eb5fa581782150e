package grouping

/** A group of list rows drawn together; rows learn their [ItemPosition] from its size. */
class ItemGroup(val items: List<*>)
