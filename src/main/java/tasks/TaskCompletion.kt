package tasks

/** Completes its task from outside (written from its caller, app.network2.TypeAdapterHolder.finishTask). */
class TaskCompletion(val task: TaskQueue)
