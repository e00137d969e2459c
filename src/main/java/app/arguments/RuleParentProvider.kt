package app.arguments

import app.shared.SharedDelegate

/** A parent fragment that hands its children their arguments: a LiveData per key in its store. */
interface RuleParentProvider {
  val storeHolder: SharedDelegate
}
