/*
 * Wraps a no-argument function as a one-argument one: for every kind the argument is dropped and
 * action's result returned.
 */
package app.bridge

/**
 * One-argument function that ignores its argument and runs [action].
 */
class Function1Adapter(val kind: Int, val action: () -> Any?) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> action.invoke()
    else -> action.invoke()
  }
}
