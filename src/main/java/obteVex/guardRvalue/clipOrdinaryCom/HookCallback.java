package obteVex.guardRvalue.clipOrdinaryCom;

/** Handler set on an activity hook (AbstractActivityHook.setHandler). */
public interface HookCallback {
}
