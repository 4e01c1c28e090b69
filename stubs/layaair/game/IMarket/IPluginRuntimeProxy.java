// Stand-in for the LayaAir engine (a script engine that is not served here).
// What the host hands the engine; nothing calls a member of it here.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
