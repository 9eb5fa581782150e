package app.builtins.proto

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/** The package fragment message of the built-ins metadata (kotlin-reflect's ProtoBuf.PackageFragment). */
typealias BuiltInsPackageProto = ProtoBuf.PackageFragment

