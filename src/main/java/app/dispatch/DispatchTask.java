/*
 * Runs one deferred action per instance, chosen by an integer code fixed at construction, against
 * a single target whose expected class depends on that code. Callers build an instance with a
 * target and code and hand it to whatever thread, handler or view queue should run it. run() casts
 * the target and performs the matching step, so a target of the wrong class fails with a
 * ClassCastException. The actions range from network upkeep (ping timeouts, status and connection
 * listener fan-out, strategy persistence, IP stack rechecks, cookie monitoring, race detection) to
 * UI follow-ups on views, animators and drag helpers, several of which rely on static listener
 * sets and caches held elsewhere.
 */
package app.dispatch;

import strategy.HorseRaceItem;
import strategy.StrategyCenter;
import strategy.StrategyInfoHolder;
import strategy.StrategyInstance;
import strategy.StrategySerializer;
import strategy.StrategyTable;

import netutil.IpStackDetector;
import netutil.Ipv6Prefix;
import netutil.Logger;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n0_2;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.view.Y_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.H_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.g_2;
import androidx.recyclerview.widget.i;
import androidx.recyclerview.widget.k_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.internal.h_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import apiclient.ApiClient;
import cache.CacheClearTask;
import cookie.CookieHelper;
import cookie.CookieMonitor;
import drag.DragHelper;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import event.ConnEvent;
import holder.KeyedHolder;
import horserace.DetectorStarter;
import horserace.RaceDetector;
import horserace.RaceResultCache;
import job.Job;
import rpc.PendingRpc;
import session.AccsSessions;
import session.ConnectionListener;
import session.Session;
import session.SessionRegistry;
import sheet.SettleRunnable;
import signout.SignOutCallback;
import stat.NetworkStat;
import stat.PersistStat;
import stat.SessionStatistic;
import status.NetworkEnv;
import status.NetworkStatus;
import status.NetworkStatusListener;
import status.NetworkStatusMonitor;
import store.CacheStore;
import wakelock.WakeLockWrapper;
import worker.WorkRunner;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that performs one of several deferred actions on {@link #target}, selected by {@link #type}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(): codes 0 to 26 have their own cases, and any other value falls
     * to the default race-detector drain.
     */
    public final int type;
    /**
     * Cast in run() to the class the chosen code expects. The same instance can run more than
     * once, as case 11 does by reposting itself.
     */
    public final Object target;

    /**
     * Fixes the code at 19. The first argument is never stored, so only the prefix reaches run().
     */
    public DispatchTask(h_2 unused, Ipv6Prefix target) {
        this.type = 19;
        this.target = target;
    }

    /**
     * Argument order is target first, then code.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // dirFlag is the left gravity value that case 23 reuses when picking the opposite drawer,
        // and index is that case's child loop counter.
        int dirFlag = 3;
        int index = 0;
        switch (this.type) {
            case 0:
                // Acts only while the session still reports an unanswered ping; otherwise nothing
                // happens.
                if (((SpdySession) this.target).pingUnReceived) {
                    Object[] args = new Object[2];
                    args[0] = "pingUnRcv:";
                    SpdySession session = (SpdySession) this.target;
                    String host = session.seq;
                    args[1] = session.pingUnReceived;
                    Logger.d("awcn.TnetSpdySession", "send msg time out!", host, args);
                    // Order matters here. Status is signalled, the close reason recorded and a
                    // failed connection event reported to the strategy center, all before the
                    // session is closed, so that all of these see the failure first. Any exception
                    // in this chain is swallowed and skips the remaining steps.
                    try {
                        ((SpdySession) this.target).notifyStatus(2048, null);
                        SpdySession session2 = (SpdySession) this.target;
                        SessionStatistic statistic = session2.statistic;
                        if (statistic != null) {
                            statistic.closeReason = "ping time out";
                        }
                        ConnEvent connEvent = new ConnEvent(1);
                        connEvent.isSuccess = false;
                        connEvent.connType = session2.connType;
                        StrategyInstance strategyInstance = StrategyCenter.getInstance();
                        Session session3 = (SpdySession) this.target;
                        strategyInstance.notifyConnEvent(session3.host, session3.connStrategy, connEvent);
                        ((SpdySession) this.target).close(true);
                    } catch (Exception e) {}
                }
                return;
            case 1:
                try {
                    // Each listener is timed, and a callback over 500 ms is logged after it
                    // completes. The try wraps the whole loop, so one throwing listener stops
                    // delivery to those after it, unlike case 25.
                    for (NetworkStatusListener listener : (CopyOnWriteArraySet<NetworkStatusListener>) NetworkStatusMonitor.listeners) {
                        long currentTimeMillis = System.currentTimeMillis();
                        listener.onStatusChanged((NetworkStatus) this.target);
                        if (System.currentTimeMillis() - currentTimeMillis > 500L) {
                            Logger.d("awcn.NetworkStatusHelper", "call back cost too much time", null, "listener", listener);
                        }
                    }
                } catch (Exception e) {}
                return;
            case 2:
                {
                    Map.Entry entry = (Map.Entry) this.target;
                    StrategyTable value = (StrategyTable) entry.getValue();
                    // Writes the table only if it is marked changed and then clears the mark, so
                    // repeated runs without new changes do no I/O.
                    if (value.changed) {
                        PersistStat stat = new PersistStat();
                        StrategySerializer.persist((Serializable) entry.getValue(), value.fileName, stat);
                        value.changed = false;
                    }
                    return;
                }
            case 3:
                // Does nothing once the strategy instance reports itself invalid.
                if (!((StrategyInstance) this.target).isInvalid()) {
                    StrategyInfoHolder store = ((StrategyInstance) this.target).holder;
                    // Holding the holder's monitor keeps other code synchronized on the same
                    // holder from running while the tables are walked and written.
                    synchronized (store) {
                        for (StrategyTable table : (Collection<StrategyTable>) store.tables.values()) {
                            if (table.changed) {
                                PersistStat stat = new PersistStat();
                                StrategySerializer.persist(table, table.fileName, stat);
                                table.changed = false;
                            }
                        }
                        // The config snapshot is written on every run, changed or not, under a
                        // fixed name and with no stat object.
                        StrategySerializer.persist(store.config.createSnapshot(), "StrategyConfig", null);
                    }
                }
                return;
            case 4:
                try {
                    CopyOnWriteArraySet listeners = NetworkStatusMonitor.listeners;
                    String networkKey = IpStackDetector.getNetworkKey(NetworkEnv.context);
                    // The key stored when the check was scheduled must still equal the current
                    // network key. If the network changed in between, the result would be filed
                    // under the wrong key, so the check is dropped.
                    if (((String) ((KeyedHolder) this.target).key).equals(networkKey)) {
                        Logger.d("awcn.Inet64Util", "startIpStackDetect double check", null);
                        int ipStackType = IpStackDetector.detectIpStack();
                        KeyedHolder probe = (KeyedHolder) this.target;
                        // The per-key cache and the held stat are updated only when the newly
                        // detected type differs.
                        if (((NetworkStat) probe.value).ipStackType != ipStackType) {
                            IpStackDetector.ipStackTypes.put((String) probe.key, ipStackType);
                            ((NetworkStat) ((KeyedHolder) this.target).value).ipStackType = ipStackType;
                        }
                        // Prefix detection runs only for stack types 2 and 3. A null result leaves
                        // any earlier prefix for this key in place.
                        if (ipStackType == 2 || ipStackType == 3) {
                            Ipv6Prefix info = IpStackDetector.detectPrefix();
                            if (info != null) {
                                IpStackDetector.prefixes.put((String) ((KeyedHolder) this.target).key, info);
                                info.toString();
                            }
                        }
                        // Sessions are refreshed after every confirmed recheck, whether or not the
                        // type changed.
                        SessionRegistry.refreshAll();
                    }
                } catch (Exception e) {}
                return;
            case 5:
                {
                    Carousel carousel = (Carousel) this.target;
                    carousel.o.setProgress(0.0F);
                    carousel.getClass();
                    carousel.getClass();
                    int currentIndex = carousel.n;
                    throw null;
                }
            case 6:
                {
                    String cookieHeader = (String) this.target;
                    // With no monitored cookie set, the header is ignored.
                    if (CookieHelper.monitorCookie != null) {
                        try {
                            // Scans the parsed cookies for the first whose name matches the
                            // monitored one; if none match, the loop returns without saving. Parse
                            // and save failures are both logged by the catch below.
                            Iterator<HttpCookie> iterator = HttpCookie.parse(cookieHeader).iterator();
                            HttpCookie cookie;
                            do {
                                if (!iterator.hasNext()) {
                                    return;
                                }
                                cookie = iterator.next();
                            } while (!cookie.getName().equals(CookieHelper.monitorCookie.name));
                            // Value, domain and the whole raw header are all updated before
                            // save(), so they are written together.
                            CookieHelper.monitorCookie.value = cookie.toString();
                            CookieHelper.monitorCookie.domain = cookie.getDomain();
                            CookieMonitor monitor = CookieHelper.monitorCookie;
                            monitor.rawHeader = cookieHeader;
                            monitor.save();
                        } catch (Exception e) {
                            Logger.c("anet.CookieManager", "cookieMonitorSave error.", null, e);
                        }
                    }
                    return;
                }
            case 7:
                {
                    IOException e = new IOException("TIMEOUT");
                    // Fails the RPC with a TIMEOUT IOException. The warning is logged only when
                    // tryFail returns true, so a call it rejects produces no log.
                    if (((PendingRpc) this.target).tryFail(e)) {
                        Log.w("Rpc", "No response");
                    }
                    return;
                }
            case 8:
                {
                    WorkRunner.execute((Job) this.target, 0);
                    return;
                }
            case 9:
                {
                    n0_2 view = (n0_2) this.target;
                    view.l = null;
                    view.drawableStateChanged();
                    return;
                }
            case 10:
                {
                    // Either the menu view or its t field may be null, and the call on the menu is
                    // skipped in both cases.
                    ActionMenuView menuView = ((Toolbar) this.target).a_4;
                    if (menuView != null) {
                        androidx.appcompat.widget.l_2 menu = menuView.t;
                        if (menu != null) {
                            menu.n();
                        }
                    }
                    return;
                }
            case 11:
                {
                    androidx.core.widget.e_2 helper = (androidx.core.widget.e_2) this.target;
                    // Does nothing unless helper.o is set. Clearing that flag below is what ends
                    // the repost loop.
                    if (helper.o) {
                        boolean needsReset = helper.m;
                        androidx.core.widget.a_2 scroller = helper.a;
                        // On the first frame after a reset, the scroller's timing fields are
                        // reinitialised from the current animation time. The flag is cleared so
                        // this happens only once.
                        if (needsReset) {
                            helper.m = false;
                            long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                            scroller.g = -1L;
                            scroller.f = startTime;
                            scroller.h = 0.5F;
                        }
                        // Stops when a positive g plus i lies in the past, or when helper.e()
                        // returns false; otherwise one scroll step is taken.
                        if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                            helper.o = false;
                        } else {
                            boolean needsCancel = helper.n;
                            View view = helper.c;
                            // A single ACTION_CANCEL event (action 3) is sent to the view, guarded
                            // by the n flag so it goes out once. This cancels any gesture the view
                            // is tracking while scrolling continues.
                            if (needsCancel) {
                                helper.n = false;
                                long uptimeMillis;
                                MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                        uptimeMillis, 3, 0.0F, 0.0F, 0);
                                view.onTouchEvent(event);
                                event.recycle();
                            }
                            // A zero f means no start time was recorded, so no elapsed time can be
                            // computed.
                            if (scroller.f == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.a(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.f;
                            scroller.f = currentAnimationTimeMillis;
                            // The step is elapsed time times 4v(1 - v) times scroller.d, where v
                            // comes from scroller.a. For example, v = 0.5 gives a factor of 1.0,
                            // so 16 ms elapsed moves 16 times d, while v = 0 or 1 gives no
                            // movement. The int cast truncates toward zero.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                            helper.q.scrollListBy(delta);
                            WeakHashMap viewCompatMap = Y_2.a;
                            // Reposts this same task for the next animation frame, so scrolling
                            // repeats until a stop condition clears o.
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 12:
                ((androidx.fragment.app.e_2) this.target).m.onDismiss(null);
                return;
            case 13:
                ((androidx.fragment.app.n_2) this.target).i();
                throw null;
            case 14:
                {
                    k_2 animatorHolder = (k_2) this.target;
                    int state = animatorHolder.A;
                    ValueAnimator animator = animatorHolder.z;
                    // State 1 cancels the running animation first; state 2 goes straight to
                    // fading; any other state returns and leaves the animator alone.
                    if (state != 1) {
                        if (state != 2) {
                            return;
                        }
                    } else {
                        animator.cancel();
                    }
                    // Moves to state 3 and animates from the current value down to 0 over 500 ms,
                    // so a partly shown value fades from where it is instead of jumping.
                    animatorHolder.A = 3;
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                    animator.setDuration(500);
                    animator.start();
                    return;
                }
            case 15:
                {
                    RecyclerView recyclerView = (RecyclerView) this.target;
                    H_2 itemAnimator = recyclerView.I;
                    if (itemAnimator != null) {
                        i animatorImpl = (i) itemAnimator;
                        ArrayList pendingRemovals = animatorImpl.h;
                        boolean noRemovals = pendingRemovals.isEmpty();
                        ArrayList pendingChanges = animatorImpl.j;
                        boolean noChanges = pendingChanges.isEmpty();
                        ArrayList pendingMoves = animatorImpl.k;
                        boolean noMoves = pendingMoves.isEmpty();
                        ArrayList pendingAdditions = animatorImpl.i;
                        boolean noAdditions = pendingAdditions.isEmpty();
                        // Nothing is started when all four pending lists are empty, but k0 is
                        // still cleared below.
                        if (!noRemovals || !noChanges || !noAdditions || !noMoves) {
                            Iterator iterator = pendingRemovals.iterator();
                            long removeDuration;
                            // Removals start at once with an alpha fade over the removal duration.
                            // Each holder is added to q before its animation begins, and the
                            // listener receives the holder, animator and view.
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                removeDuration = animatorImpl.d;
                                if (!hasNext) {
                                    break;
                                }
                                a0_2 holder = (a0_2) iterator.next();
                                View itemView = holder.a;
                                ViewPropertyAnimator animator = itemView.animate();
                                animatorImpl.q.add(holder);
                                animator.setDuration(removeDuration).alpha(0.0F)
                                        .setListener(new androidx.recyclerview.widget.d_2(animatorImpl, holder, animator, itemView))
                                        .start();
                            }
                            // Each pending list is copied into a fresh batch, registered, and only
                            // then cleared. The runner therefore works on its own list while new
                            // items can be queued.
                            pendingRemovals.clear();
                            if (!noChanges) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingChanges);
                                animatorImpl.m.add(list);
                                pendingChanges.clear();
                                androidx.recyclerview.widget.c_2 runner = new androidx.recyclerview.widget.c_2(animatorImpl, list, 0);
                                // Changes wait for the removal duration when removals exist and
                                // otherwise run at once; moves below follow the same rule.
                                if (!noRemovals) {
                                    View itemView = ((androidx.recyclerview.widget.h_2) list.get(0)).a.a;
                                    WeakHashMap viewCompatMap = Y_2.a;
                                    itemView.postOnAnimationDelayed(runner, removeDuration);
                                } else {
                                    runner.run();
                                }
                            }
                            if (!noMoves) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingMoves);
                                animatorImpl.n.add(list);
                                pendingMoves.clear();
                                androidx.recyclerview.widget.c_2 runner = new androidx.recyclerview.widget.c_2(animatorImpl, list, 1);
                                if (!noRemovals) {
                                    View itemView = ((g_2) list.get(0)).a.a;
                                    WeakHashMap viewCompatMap = Y_2.a;
                                    itemView.postOnAnimationDelayed(runner, removeDuration);
                                } else {
                                    runner.run();
                                }
                            }
                            if (!noAdditions) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingAdditions);
                                animatorImpl.l.add(list);
                                pendingAdditions.clear();
                                androidx.recyclerview.widget.c_2 runner = new androidx.recyclerview.widget.c_2(animatorImpl, list, 2);
                                // Additions run at once only when nothing else is pending.
                                // Otherwise they wait for the removal duration (if removals exist)
                                // plus the longer of e (if changes exist) and f (if moves exist).
                                // Example: removals at 120, changes with e = 250 and moves with f
                                // = 250 give 120 + 250 = 370 ms; with no removals and only moves
                                // at f = 250, the delay is 250.
                                if (noRemovals && noChanges && noMoves) {
                                    runner.run();
                                } else {
                                    long removalDelay = noRemovals ? 0L : removeDuration;
                                    long totalDelay = Math.max(!noChanges ? animatorImpl.e : 0L, !noMoves ? animatorImpl.f : 0L) + removalDelay;
                                    View itemView = ((a0_2) list.get(0)).a;
                                    WeakHashMap viewCompatMap = Y_2.a;
                                    itemView.postOnAnimationDelayed(runner, totalDelay);
                                }
                            }
                        }
                    }
                    // Cleared on every run, even when there is no item animator or nothing is
                    // pending.
                    recyclerView.k0 = false;
                    return;
                }
            case 16:
                {
                    ((StaggeredGridLayoutManager) this.target).z0();
                    return;
                }
            case 17:
                ((com.google.android.gms.common.api.internal.j_2) this.target).e();
                return;
            case 18:
                {
                    // Disconnects the client held by the sign-out callback's connection, giving a
                    // reason built from the client's class name plus a fixed suffix.
                    ApiClient logger = ((com.google.android.gms.common.api.internal.j_2) ((SignOutCallback) this.target).connection).b;
                    logger.disconnect(logger.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
            case 19:
                throw null;
            case 20:
                ((ViewPager) this.target).setScrollState(0);
                return;
            case 21:
                {
                    WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                    Object lock;
                    lock = wakeLock.lock;
                    synchronized (lock) {
                        // Only a lock still held at timeout is touched. One release is tried; if
                        // the lock is still held afterwards, the count is forced to 1 so that
                        // releaseFinal() drops it completely. Synchronizing on the lock object
                        // keeps this from interleaving with other code synchronized on it.
                        if (wakeLock.isHeld()) {
                            Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                            wakeLock.release();
                            if (wakeLock.isHeld()) {
                                wakeLock.refCount = 1;
                                wakeLock.releaseFinal();
                            }
                        }
                    }
                    return;
                }
            case 22:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 23:
                {
                    DrawerDragCallback drawer = (DrawerDragCallback) this.target;
                    int edgeSize = drawer.dragHelper.edgeSize;
                    int gravity = drawer.gravity;
                    int leftEdge;
                    // Gravity 3 is left and 5 is right, matching Android's Gravity constants.
                    // leftEdge is 1 for a left-edge callback.
                    if (gravity == 3) {
                        leftEdge = 1;
                    } else {
                        leftEdge = 0;
                    }
                    DrawerLayout layout = drawer.drawerLayout;
                    View view;
                    int targetLeft;
                    // The target left coordinate leaves edgeSize of the drawer showing. Example: a
                    // left drawer 300 wide with edgeSize 20 targets -280; a right drawer in a
                    // 1080-wide layout targets 1060. A null left drawer yields edgeSize alone but
                    // is then rejected by the null check.
                    if (leftEdge != 0) {
                        view = layout.d(3);
                        targetLeft = (view != null ? -view.getWidth() : 0) + edgeSize;
                    } else {
                        view = layout.d(5);
                        targetLeft = layout.getWidth() - edgeSize;
                    }
                    // Peeks only if the drawer still sits further out than the target and
                    // layout.g(view) returns 0.
                    if (view != null && (leftEdge != 0 && view.getLeft() < targetLeft || leftEdge == 0 && view.getLeft() > targetLeft)
                            && layout.g(view) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                        drawer.dragHelper.smoothSlideViewTo(view, targetLeft, view.getTop());
                        layoutParams.isPeeking = true;
                        layout.invalidate();
                        // Picks the opposite gravity, 5 for a left callback and otherwise 3 via
                        // dirFlag, and passes that drawer to layout.b with true.
                        View otherDrawer = layout.d(gravity == 3 ? 5 : dirFlag);
                        if (otherDrawer != null) {
                            layout.b(otherDrawer, true);
                        }
                        // The r flag makes the cancel event go to all children only once. Every
                        // child gets the same ACTION_CANCEL event, which is recycled afterwards.
                        if (!layout.r) {
                            long uptimeMillis;
                            MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                    uptimeMillis, 3, 0.0F, 0.0F, 0);
                            int childCount = layout.getChildCount();
                            for (; index < childCount; index++) {
                                layout.getChildAt(index).dispatchTouchEvent(event);
                            }
                            event.recycle();
                            layout.r = true;
                        }
                    }
                    return;
                }
            case 24:
                {
                    SettleRunnable sheet = (SettleRunnable) this.target;
                    // Marks the runnable as no longer posted before deciding what to do next.
                    sheet.posted = false;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) sheet.behavior;
                    DragHelper dragHelper = behavior.M;
                    // While the drag helper reports more settling, settling continues toward the
                    // same target state. Once it stops, J is called with that state, but only when
                    // behavior.L equals 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        sheet.continueSettlingToState(sheet.targetState);
                    } else if (behavior.L == 2) {
                        behavior.J(sheet.targetState);
                    }
                    return;
                }
            case 25:
                // Each listener gets the intent inside its own try, so a failing listener is
                // logged and the rest still run.
                for (ConnectionListener listener : (CopyOnWriteArraySet<ConnectionListener>) AccsSessions.listeners) {
                    try {
                        listener.onConnectionChanged((Intent) this.target);
                    } catch (Exception e) {
                        Logger.c("awcn.AccsSessionManager", "notifyListener exception.", null, e);
                    }
                }
                return;
            case 26:
                {
                    CacheClearTask holder = (CacheClearTask) this.target;
                    ((RaceResultCache) ((CacheStore) holder.store).entries).clear();
                    ((CacheStore) holder.store).getClass();
                    return;
                }
            default:
                {
                    // Drains pending race tasks in the map's first-key order and returns once the
                    // map is empty.
                    RaceDetector detector = ((DetectorStarter) this.target).detector;
                    detector.getClass();
                    Logger.d("anet.HorseRaceDetector", "network detect thread start", null);
                    while (true) {
                        Map.Entry entry;
                        // Only the poll runs under the map's lock, so starting a task does not
                        // block others from adding entries. A task added while the loop runs is
                        // picked up before the loop ends.
                        synchronized (detector.pendingTasks) {
                            entry = detector.pendingTasks.pollFirstEntry();
                        }
                        if (entry == null) {
                            return;
                        }
                        try {
                            // A failing task is logged, and the loop moves on to the next entry.
                            detector.startTask((HorseRaceItem) entry.getValue());
                        } catch (Exception e) {
                            Logger.c("anet.HorseRaceDetector", "start hr task failed", null, e);
                        }
                    }
                }
        }
    }
}
