/*
 * Holds the disk count and starts a HanoiTowersThread, either in play mode or in simulation mode
 * with a move delay. Each call returns once the thread is started, and the rest of the work
 * happens on that thread.
 */
package unit4.hanoiLib;

/**
 * Towers of Hanoi: the disks start on the first pole and must all reach the third pole,
 * one disk at a time and never a disk on a smaller one.
 * Example: <pre>    new HanoiTowers(4).simulate(500);</pre>
 */
public class HanoiTowers {

    //The number of disks, read by the animation.
    int disks;

    /**
     * @param disks the number of disks on the first pole.
     */
    public HanoiTowers(int disks)
    {
        this.disks = disks;
    }

    /**
     * opens the game: the user drags the disks from pole to pole with the mouse.
     */
    public void play()
    {
        new HanoiTowersThread(this, false, 0).start();
    }

    /**
     * opens the simulation: pressing its button shows the solution, a move each delay ms.
     * @param delay the pause between two moves, in milliseconds.
     */
    public void simulate(int delay)
    {
        new HanoiTowersThread(this, true, delay).start();
    }
}
