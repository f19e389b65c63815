/*
 * Runs one retrying job on a single background thread. doAsync asks for a run after a delay, and
 * the job runs again after each failed run until it returns 0, then calls the listener. Scheduling
 * happens on a short-lived thread that sleeps 3 s and then, under a lock, schedules the job only
 * if no earlier one is still pending. start must run before doAsync or stop, as it creates the
 * lock and executor; after stop, scheduling requests are ignored.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;

public class SingleTaskScheduler {
	private final String TAG = "WRTCClientSDK";
    private String m_taskName;

    public interface TaskExecutor {
        int execute();
    }
    private TaskExecutor m_taskExecutor;

    private ScheduledExecutorService m_executorService	= null;
	private Future<?>					 m_scheduledTask			= null;
	private Lock							 m_taskLock					= null;

    class TaskRunnable implements Runnable {
        TaskCompletionListener<Integer, String> m_listener;

        TaskRunnable(TaskCompletionListener<Integer, String> listener) {
            m_listener = listener;
        }

        @Override
        public void run() {
            // Any non-zero result counts as failure. The retry goes through scheduleTask with a 10
            // s delay on top of its 3 s sleep, so attempts are roughly 13 s apart, and the same
            // listener is carried along for the eventual success.
            LogHelper.Logd(TAG, m_taskName + " : Starting Task");

            //Execute task
            int ret = m_taskExecutor.execute();

            //If there was an error, schedule the task
            if (ret != 0) {
                //Task completed with errors try again after a delay
                scheduleTask(10000, 2, m_listener);
                LogHelper.Logd(TAG, m_taskName + " : Error, scheduling task again");
            } else {
                m_listener.onSuccess();
            }

            LogHelper.Logd(TAG, m_taskName + " : Task complete");
        }
    }

    public SingleTaskScheduler(String taskName, TaskExecutor taskExecutor) {
        m_taskName = taskName;
        m_taskExecutor = taskExecutor;
    }

    public void start() {
        LogHelper.Logd(TAG, m_taskName + " : Starting task scheduler");

        m_scheduledTask= null;
		m_taskLock= new ReentrantLock();
        m_executorService = Executors.newScheduledThreadPool(1);
    }

    /**
     * The first attempt runs about 4 s after this call: the 3 s sleep in scheduleTask plus this 1
     * s delay.
     */
    public void doAsync(TaskCompletionListener<Integer, String> listener) {
        LogHelper.Logd(TAG, m_taskName + " : doAsync");

        scheduleTask(1000, 1, listener);
    }

    /**
     * cancel(true) interrupts a run in progress. Holding the lock keeps a scheduling thread from
     * adding a job between the cancel and the shutdown.
     */
    public void stop() {
        LogHelper.Logd(TAG, m_taskName + " : Stopping task scheduler");

        m_taskLock.lock();
        if (null != m_scheduledTask) {
            LogHelper.Logd(TAG, m_taskName + " : Cancelling scheduled task");
            m_scheduledTask.cancel(true);
        }

        //Shutdown executor
        m_executorService.shutdown();
        m_taskLock.unlock();
    }

    /**
     * caller only tags log lines (1 from doAsync, 2 from retries). A new job is scheduled only if
     * none exists or the last one is done; otherwise the request is dropped together with its
     * listener.
     */
    private void scheduleTask(final long delayMS, final int caller, final TaskCompletionListener<Integer, String> listener) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// An interrupt only prints the trace; scheduling then goes on.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				//Schedule task if needed
				m_taskLock.lock();

				// Checked under the lock, since scheduling on a shut-down executor throws
				// RejectedExecutionException.
				if (m_executorService.isShutdown()) {
					LogHelper.Logd(TAG, m_taskName + " : Caller (" + caller + "), Scheduler is shutting down, returning");
					m_taskLock.unlock();
					return;
				}

				if (null == m_scheduledTask || (null != m_scheduledTask && m_scheduledTask.isDone())) {
					LogHelper.Logi(TAG, m_taskName + " : Caller (" + caller + "), scheduling task with delay " + delayMS);
					m_scheduledTask = m_executorService.schedule(new TaskRunnable(listener), delayMS, TimeUnit.MILLISECONDS);
				} else {
					LogHelper.Logi(TAG, m_taskName + " : Caller (" + caller + "), task already scheduled, not doing anything");
				}

				m_taskLock.unlock();
			}
		});

		thread.start();
    }
}
