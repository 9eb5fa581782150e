package app.mood.flow

/**
 * A row of the month report list: a year title with its count ([TitleCount]) or one month's
 * points ([IndexedPoints]).
 */
sealed class ContentSource
