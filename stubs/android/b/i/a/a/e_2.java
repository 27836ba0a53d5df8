// Stand-in for the web-game SDK's init-finished callback.
package b.i.a.a;

public interface e_2 { void gameInit(); }
