/*
 * Keeps one blocking TCP connection to a push server and forwards what arrives to an Android
 * Handler. run() repeats connect(), register() and read(): connect() opens a new SocketChannel to
 * the address resolved from PushConfig, register() writes the config as JSON, and read() passes
 * each chunk to JSONParser and posts every complete message as MESSAGE_HANDLER. The AtomicBoolean
 * mShutdown is the shared run flag: connect() sets it true, and shutdown() or any read failure
 * clears it, which ends the read loop. keep() may run on another thread and writes a heartbeat
 * once five seconds have passed since the last activity.
 */
package com.lanrelor.push.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.parse.JSONParser;
import com.lanrelor.push.service.PushService;
import com.lanrelor.push.utils.L;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Runnable so the service can run the whole connect-register-read cycle on its own
 * thread; the same instance is reused across runs, and each run() resets its attempt counter.
 */
public class PushClient implements Runnable {


    /**
     * Two empty reads closer together than 25 s are treated as a dead stream in read().
     */
    private static final int NULL_TIME = 25000;
    /**
     * Minimum gap in milliseconds between the activity recorded in lastTime and the next heartbeat
     * from keep().
     */
    private static final int _TIME = 5000;
    /**
     * Passed to setSoTimeout on the underlying socket when a channel opens.
     */
    private static final int OUT_TIME = 30000;
    private static final int BUFFER_SIZE = 8192;
    /**
     * Base back-off: run() sleeps this times the attempt number, so 2 minutes after the first
     * failure and 4 after the second.
     */
    private static final int RECONNECTED_TIME = 2 * 60000;
    /**
     * Heartbeat payload, a single space written as UTF-8.
     */
    private static final String KEEP_MSG = " ";
    private static final String HOST_NAME_EXCEPTION = "url name is not valid: %s";
    private static final String PUSH_CONFIG_EXCEPTION = "push config is null";
    /**
     * Attempt counter for run(); read() sets it to 0 after data arrives and to 3 when no further
     * pass may start.
     */
    private volatile int reconnectionTimes = 0;
    /**
     * Time of the last register, received data or heartbeat, in epoch milliseconds.
     */
    private long lastTime;
    /**
     * Starts at 0, so the first empty read is only logged and never treated as a dead stream.
     */
    private long lastNullTime;
    /**
     * Reused for every read, so at most 8192 bytes reach the parser per read call.
     */
    final private ByteBuffer mReceiveBuf;
    final private Handler mHandler;
    /**
     * Run flag for read(): true after a successful connect(), false after shutdown() or any read
     * failure.
     */
    private final AtomicBoolean mShutdown;
    private SocketChannel mSocketChannel;
    private InetSocketAddress mRemoteAddress;
    private PushConfig pushConfig;
    private static final String TAG = "PushClient";
    private final JSONParser parser;

    static {
        // Runs once when the class loads, asking the runtime to prefer IPv4 addresses for every
        // socket.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");
    }

    /**
     * The handler receives both parsed messages and the CONNECTION_SEND signal, so its Looper must
     * stay alive while the client runs.
     */
    public PushClient(PushConfig config, Handler handler) {
        this.pushConfig = config;
        this.mShutdown = new AtomicBoolean(false);
        this.mHandler = handler;
        this.mReceiveBuf = ByteBuffer.allocateDirect(BUFFER_SIZE);
        this.parser = new JSONParser();
    }

    public PushClient(PushConfig config) {
        // With no handler given, results are posted to the main thread.
        this(config, new Handler(Looper.getMainLooper()));
    }


    /**
     * Resolves the config's url with InetAddress.getByName, which may do a DNS lookup; a null
     * config or empty url throws IllegalArgumentException, which connect() does not catch.
     */
    private InetAddress hostPortCheck() throws UnknownHostException {
        if (pushConfig == null) {
            throw new IllegalArgumentException(PUSH_CONFIG_EXCEPTION);
        }
        String url = pushConfig.getUrl();
        if (url == null || "".equals(url)) {
            throw new IllegalArgumentException(String.format(HOST_NAME_EXCEPTION, pushConfig.getHost()));
        }
        return InetAddress.getByName(url);
    }

    /**
     * create socket channel
     */
    private void channelOpen() throws PushException {
        boolean isSuccess = false;
        try {
            logDebug("channel open start");
            // Closes the channel from an earlier pass, so each connect() starts on a new channel.
            if (this.mSocketChannel != null) {
                this.mSocketChannel.close();
            }
            this.mSocketChannel = SocketChannel.open();/*NIO*/
            this.mSocketChannel.socket().setSoTimeout(OUT_TIME);
            // Blocking mode makes connect() and read() wait on the calling thread.
            this.mSocketChannel.configureBlocking(true);/*Blocking IO*/
            isSuccess = true;
        } catch (IOException e) {
            logDebug("channel open exception");
            throw PushException.conntectionException(e.getMessage());
        } finally {
            // If setup failed, the channel is closed here so no half-configured channel stays
            // open.
            if (!isSuccess) {
                logDebug("channel open error");
                try {
                    mSocketChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                logDebug("channel open success");
            }
        }

    }

    private void logDebug(String info) {
        L.d(TAG, info);
    }

    /**
     * Connect to push server
     */
    public boolean connect() throws PushException {
        boolean isSuccess;
        // Opens a new channel before resolving the address, so a bad url still replaces the old
        // channel.
        channelOpen();
        try {
            mRemoteAddress = new InetSocketAddress(hostPortCheck(), pushConfig.getPort());
            // In blocking mode this waits until the TCP handshake completes or fails, so
            // finishConnect() afterwards normally returns true at once.
            mSocketChannel.connect(mRemoteAddress);
            isSuccess = isConnection();
            if (isSuccess) {
                // Setting the flag here is what lets read() loop.
                mShutdown.set(true);
                logDebug("push client is connected");
            } else {
                isSuccess = false;
            }

        } catch (UnknownHostException e) {
            logDebug("push client unknow host exception");
            throw PushException.conntectionException(e.getMessage());
        } catch (IOException e) {
            logDebug("push client connection exception");
            throw PushException.conntectionException(e.getMessage());
        }
        return isSuccess;
    }


    /**
     * confirm connection status
     */
    private boolean isConnection() throws IOException {
        // When finishConnect() reports the connection still pending, this pauses one second and
        // returns false; an interrupt during the pause is only printed.
        boolean connectionStatus = mSocketChannel.finishConnect();
        if (!connectionStatus) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            connectionStatus = false;
        } else {
            connectionStatus = true;
        }
        return connectionStatus;
    }

    /**
     * Connect, register and read, retrying up to three times
     */
    @Override
    public void run() {
        // At most three passes. A successful read resets the counter, so data from the server
        // restores the full budget. When read() returns normally, the next pass reconnects at
        // once, unless shutdown() closed the channel or an interrupt ended the read.
        reconnectionTimes = 0;
        // Post-increment makes the test see 0, 1 and 2, so the body runs at most three times and
        // inside it reconnectionTimes already counts the current attempt, 1 to 3.
        while (reconnectionTimes++ < 3) {
            try {
                connect();
                register();
                logDebug("start read");
                read();
            } catch (PushException e) {
                e.printStackTrace();
                // For code 2 the channel is closed and the thread backs off before the next
                // attempt.
                if (e.getCode() == 2) {
                    shutdown();
                    logDebug(String.format("connection exception, current times: %d", reconnectionTimes));
                    if (reconnectionTimes < 3) {
                        try {
                            // Attempt 1 sleeps 2 minutes and attempt 2 sleeps 4; attempt 3 skips
                            // the sleep and tells the service to stop.
                            Thread.sleep(reconnectionTimes * RECONNECTED_TIME);
                        } catch (InterruptedException e1) {
                            // PushService interrupts this thread only to stop it.
                            e1.printStackTrace();
                            break;
                        }
                    } else {
                        //关闭service
                        mHandler.sendEmptyMessage(PushService.CONNECTION_SEND);
                        break;
                    }
                } else {
                    // For other codes, if the flag is still set, the channel is closed and the
                    // service is told to stop, but the loop goes on; if the flag is already clear
                    // the thread exits.
                    if (mShutdown.get()) {
                        shutdown();
                        // no break;
                        //关闭service
                        mHandler.sendEmptyMessage(PushService.CONNECTION_SEND);
                    } else {
                        logDebug("[PushClient] push exception, socket is shut down");
                        break;
                    }
                }
            } catch (Exception e) {
                // Any other exception, such as IllegalArgumentException from hostPortCheck(), is
                // printed and the next pass starts at once, still within the three-pass limit.
                e.printStackTrace();
            }
        }//end while
    }

    /**
     * Shutdown this socket thread
     */
    public void shutdown() {
        // Clears the flag before closing, so a read blocked on another thread fails with a
        // ClosedChannelException subclass and read() can see the close came from here.
        mShutdown.set(false);
        parser.clean();
        parser.cleanCache();
        try {
            if (mSocketChannel != null) {
                mSocketChannel.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get message
     */
    private void read() throws PushException {
        // Each failure branch clears the flag and so ends the loop; only IOException other than
        // ClosedChannelException leaves as a PushException.
        while (mShutdown.get()) {
            try {
                // clear() resets position and limit so each read fills the buffer from the front.
                mReceiveBuf.clear();

                // Blocks until bytes arrive; returns -1 once the server closes its end, and that
                // falls into the empty branch below.
                int readNum = this.mSocketChannel.read(mReceiveBuf);

                if (readNum > 0) {
                    updateLastTime();
                    // flip() limits the buffer to the bytes just read, so the parser sees only
                    // this chunk.
                    mReceiveBuf.flip();
                    // parse data
                    parser.read(mReceiveBuf);
                    //parser and call
                    handMessage();
                    // no error
                    reconnectionTimes = 0;

                } else {
                    long now = System.currentTimeMillis();
                    // After end-of-stream, read() returns -1 again at once: the first empty read
                    // stores lastNullTime, the second falls inside 25 s, waits one second and
                    // throws, which the PushException branch below catches to end the loop.
                    if ((now - lastNullTime) < NULL_TIME) {
                        Thread.sleep(1000);
                        mShutdown.set(false);
                        throw PushException.conntectionException("bad channel");
                    }
                    lastNullTime = now;
                    logDebug(String.format("[SocketChannel] get message is null, read size: %d", readNum));
                }
            } catch (PushException e) {
                mShutdown.set(false);
                logDebug(e.getMessage());
            } catch (NotYetConnectedException e) {
                mShutdown.set(false);
                logDebug(String.format("socket not connected exception: %s", e.getMessage()));
            } catch (ClosedChannelException e) {
                // A clear flag means shutdown() closed the channel, so the counter is set to 3 and
                // run() starts no new pass.
                if (!mShutdown.get()) {
                    reconnectionTimes = 3;
                }
                mShutdown.set(false);
                logDebug(String.format("ClosedChannelException: %s", e.getMessage()));
            } catch (IOException e) {
                mShutdown.set(false);
                logDebug(String.format("socket read exception: %s", e.getMessage()));
                // Rethrown so run() can decide whether to retry.
                throw PushException.read_writeException(e.getMessage());
            } catch (Exception e) {
                // PushService interrupts this thread only to stop it.
                if (e instanceof InterruptedException) reconnectionTimes = 3;
                // Also reached when the one-second sleep above is interrupted, or on a runtime
                // error from the parser or handler.
                mShutdown.set(false);
                e.printStackTrace();
            }
        }
    }

    /**
     * Recorded activity makes keep() skip heartbeats while data keeps arriving.
     */
    private void updateLastTime() {
        lastTime = System.currentTimeMillis();
    }

    /**
     * Posts each complete message separately, with its text in obj, so the handler thread
     * processes them in arrival order.
     */
    private void handMessage() {
        if (parser.hasMesage()) {
            String[] messages = parser.getMessage();
            for (String msg : messages) {
                Message message = mHandler.obtainMessage();
                message.obj = msg;
                message.what = PushService.MESSAGE_HANDLER;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * send register info to push server
     *
     * @throws PushException if the info cannot be written
     */
    public void register() throws PushException {
        // The config JSON is the first payload after connecting; recording the time delays the
        // first heartbeat by five seconds.
        logDebug(String.format("[register info] :%s", pushConfig.toJson()));
        updateLastTime();
        write(pushConfig.toJson());
    }

    /**
     * Send a message to keeping this alive
     * <p/>
     * Notify: Don't run this on the main thread.
     *
     * @throws PushException
     */
    public void keep() throws PushException {
        // Does nothing unless a heartbeat is due, and the main-thread check runs only then.
        boolean longTime = timeIsLong();
        if (longTime) {
            if (Looper.myLooper() == Looper.getMainLooper())
                throw new IllegalStateException("This PushClient#keep() should not be called from the main/UI thread.");
            logDebug("[PushClient] send keep live");
            write(KEEP_MSG);
        }
    }

    /**
     * socket write
     */
    private synchronized void write(String message) throws PushException {
        // Synchronized so register() on the socket thread and keep() on another thread never write
        // at the same time; IOException becomes a PushException, while other errors, such as
        // NotYetConnectedException, are only printed.
        try {
            ByteBuffer wb = ByteBuffer.wrap(message.getBytes("utf-8"));
            mSocketChannel.write(wb);
        } catch (IOException e) {
            logDebug(String.format("write exception: %s", e.getMessage()));
            throw PushException.read_writeException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true and moves lastTime to now once 5000 ms have passed: with activity at t=0, a
     * call at t=4999 returns false, one at t=5000 returns true, and the next heartbeat needs
     * another 5000 ms.
     */
    private boolean timeIsLong() {
        boolean longTime = false;
        long tempCurrent = System.currentTimeMillis();
        if ((tempCurrent - lastTime) < _TIME) {/** 未超时，不必发心跳 */
            longTime = false;
        } else {/** 超时，发心跳 */
            longTime = true;
            lastTime = tempCurrent;
        }
        return longTime;
    }
}
