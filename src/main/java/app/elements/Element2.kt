package app.elements

/** jsoup's element. */
typealias Element2 = org.jsoup.nodes.Element
