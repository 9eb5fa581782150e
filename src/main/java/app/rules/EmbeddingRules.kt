package app.rules

// jsoup's selector evaluator and the element list that selecting returns.
typealias EmbeddingRuleMatcher = org.jsoup.select.Evaluator
typealias EmbeddingRuleSet = org.jsoup.select.Elements
