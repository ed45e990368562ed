/*
 * Holds the values captured by one subcomposed row measurement and, when invoked with a placement
 * scope, hands all nine values plus that scope to a static helper in a single call. Every field is
 * a val, so each invoke passes the same captured data.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

import java.util.ArrayList

import kotlin.jvm.internal.J_2

import functions.BinaryLambda
import functions.TernaryLambda
import functions.UnaryLambda

/**
 * Placement lambda of the subcomposed tab row; forwards its nine captured values together with
 * the placement scope.
 */
class TabRowSubcomposeLambda(
  val items: ArrayList<*>,
  val measureScope: SubcomposeMeasureScope,
  val content: BinaryLambda,
  val ref: J_2,
  val constraints: Constraints,
  val selectedIndex: Int,
  val contentFn: TernaryLambda,
  val subcomposed: ArrayList<*>,
  val tabCount: Int,
) : UnaryLambda {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?): Any? {
    // The argument must be a Placeable.PlacementScope, or the cast fails before the helper runs.
    return `TabRowKt$TabRowWithSubcomposeImpl$1`.a(
      items,
      measureScope,
      content,
      ref,
      constraints,
      selectedIndex,
      contentFn,
      subcomposed,
      tabCount,
      scope as Placeable.PlacementScope,
    )
  }
}
