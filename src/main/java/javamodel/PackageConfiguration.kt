package javamodel

/** Written from its caller (app.dispatch3.DispatchLambda kind 20): the settings a [LazyJavaPackages] module is configured with. */
interface PackageConfiguration
