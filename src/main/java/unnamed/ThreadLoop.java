/*
 * Thread whose run calls tick repeatedly until running becomes false; running is volatile, so a
 * write from another thread stops the loop after the current tick.
 */
package unnamed;

public abstract class ThreadLoop extends Thread {
	public boolean alive = true;
	public volatile boolean running = true;

	@Override
	public final void run() {
		while (this.running) {
			this.tick();
		}
	}

	public abstract void tick();
}
