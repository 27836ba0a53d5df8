// Stand-in for the web-game SDK's command callback (game -> app).
package b.i.a.a;

public interface d_2 { void gameCommand(String command, String param); }
