package app.paint.mode;

/**
 * How the paint screen finds its artwork when it is created. PaintFragment.onActivityCreated
 * switches on the ordinal: 0 new local canvas, 1 local file, 2 server artwork, 3 recreated
 * screen (the canvas is kept), 4 restart after the process was stopped (the artwork is read back
 * from the stored session), 5 restart from the backup copy cash.mdp; 6 (a session task still
 * loading) does nothing.
 */
public enum PaintState {
    STATE_LOCAL_NEW,
    STATE_LOCAL_LOAD,
    STATE_CLOUD_LOAD,
    STATE_ROTATE,
    STATE_MEMORY_KILL,
    STATE_RESTART,
    STATE_LOADING
}
