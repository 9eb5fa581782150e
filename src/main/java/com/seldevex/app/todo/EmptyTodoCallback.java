/*
 * Declares a final class with no fields or methods.
 */
package com.seldevex.app.todo;

public final class EmptyTodoCallback {
}
