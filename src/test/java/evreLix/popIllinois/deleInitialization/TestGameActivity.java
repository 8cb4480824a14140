package evreLix.popIllinois.deleInitialization;

/** A bare game activity on the host (stands in for MainActivity until that one builds). */
public class TestGameActivity extends coSpeDelegation {
}
