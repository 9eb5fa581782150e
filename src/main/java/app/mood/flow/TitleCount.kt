/*
 * Content source holding a title and its count, both kept as strings.
 */
package app.mood.flow

class TitleCount(
    val title : String,
    val count : String
) : ContentSource()
