package qualifierkeys

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

// Written from its caller (app.devicepicker.MultiCaseLambda): the declaration part whose annotations
// are read, with the kind of place they apply to.
class Key(val mode: AnnotationQualifierApplicabilityType)
