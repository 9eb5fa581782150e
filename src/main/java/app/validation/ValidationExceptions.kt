package app.validation

// Nitrite's exceptions under the names its validation helpers (app.core2.CoreUtils) use.
typealias NullValueException = org.dizitart.no2.exceptions.ValidationException
typealias RemoveNotAllowedException = org.dizitart.no2.exceptions.InvalidOperationException
typealias ValueException = org.dizitart.no2.exceptions.IndexingException
