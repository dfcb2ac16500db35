/*
 * Thread-shared list of string entries used as a FIFO: push appends, shift removes from the front,
 * and both synchronize on the queue object, which DataSender also locks while draining. push joins
 * a small item onto the last entry with a comma instead of adding a new entry.
 */
package com.misarel.gsp.android.dc;

import com.misarel.gsp.android.base.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据队列
 *
 */
public class DataQueue {

    protected final static int MAX = 65535;//队列最大数量限制

    protected List<String> m_queue = new ArrayList<String>();

    private Logger logger = Logger.getLogger(DataQueue.class.getName());

    /**元素入队列
     */
    public synchronized void push(String item) {
        int queueLength = length();
        try {
            while (queueLength > MAX) wait();
            notify();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IllegalMonitorStateException e) {
            e.printStackTrace();
        }
        // Null items and items of 204800 bytes or more are dropped without notice.
        if (item != null && item.getBytes().length < Config.LIMITED_ITEM_LENGTH) {
            String lastItem = "";
            if (queueLength > 0) {
                lastItem = m_queue.get(queueLength - 1);
            }
            // Example: last entry "a" and item "b" total 2 bytes, below the limit, so the last
            // entry becomes "a,b"; the comma is not counted.
            if ((lastItem.getBytes().length + item.getBytes().length) < Config.LIMITED_ITEM_LENGTH) {
                if (!"".equals(lastItem)) {
                    m_queue.set(queueLength - 1, lastItem + "," + item);
                } else {
                    m_queue.add(item);
                }
            } else {
                m_queue.add(item);
                logger.d("push length:" + length());
            }
        }
    }

    /* 元素出队列*/
    public synchronized String shift() {

        try {
            while (m_queue.size() <= 0) wait();
            notify();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IllegalMonitorStateException e) {
            e.printStackTrace();
        }
        return m_queue.remove(0);
    }

    @Override
    public List<String> clone() {
        // Returns the live list, not a copy, so reads must hold the queue lock.
        return m_queue;
    }

    public boolean hasNext() {
        return m_queue.size() > 0;
    }

    public int length() {
        return m_queue.size();
    }
}
