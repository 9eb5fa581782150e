package holders

// Written from its caller (app.devicepicker.MultiCaseLambda): a value with a tag saying what it holds.
class TaggedValue(val value: Any?, val tag: Int)
