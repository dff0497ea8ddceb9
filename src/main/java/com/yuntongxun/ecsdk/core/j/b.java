/*
 * Pages through the user's own groups (request type 26) and a group's members (request type 27),
 * one request of 50 entries at a time, through the manager `b`. Each type has its own lazily
 * created query object: `g` for 26 and `h` for 27. It supplies the last id to continue from,
 * decides whether another page is wanted, and holds the cached result. The entry call resets that
 * object, stores the listener and posts the first page. Each page result goes back to the query
 * object. If the object accepts it and the code is 200, the next page is posted. Otherwise the
 * cached list is delivered on the UI thread to the stored listener.
 */
package com.yuntongxun.ecsdk.core.j;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.aj;
import com.yuntongxun.ecsdk.core.bp;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;

/**
 * Pages through the own groups (request type 26) and the members of a group
 * (request type 27), 50 entries per request.
 */
public class b implements ECGroupManager.OnQueryGroupMembersListener, ECGroupManager.OnQueryOwnGroupsListener, a {
    /**
     * Log tag shared by every log call in this class.
     */
    public final static String a = com.yuntongxun.ecsdk.core.d.c.a(b.class);
    /**
     * Listener for type 26 results; it is set by the query call and cleared by a(), and while it
     * is null, group results are dropped.
     */
    ECGroupManager.OnQueryOwnGroupsListener e;
    /**
     * Listener for type 27 results; it is null before a member query and after a(), and member
     * results are dropped while it is null.
     */
    ECGroupManager.OnQueryGroupMembersListener f;
    /**
     * Query object for type 26, created as an e on first use.
     */
    private h g;
    /**
     * Target of the latest own-group query. It is reused when the next page is requested after a result
     * arrives.
     */
    private ECGroupManager.Target d;
    /**
     * Query object for type 27 and any other type, created as an f on first use.
     */
    private h h;
    /**
     * Manager that sends the page requests; when it is null, no page is requested and the cached
     * result is delivered instead.
     */
    private aj b;
    private ECHandlerHelper c;
    /**
     * Receives this instance through access$3900 when that is called.
     */
    a.a i;

    public b(aj manager, ECHandlerHelper handlerHelper, a.a callback) {
        b = manager;
        c = handlerHelper;
        i = callback;
    }

    @Override
    public final void a() {
        if (g != null) {
            g.e();
            g = null;
        }
        if (h != null) {
            h.e();
            h = null;
        }
        e = null;
        f = null;
    }

    /**
     * Any type other than 26 shares the type 27 slot.
     */
    private void a(int requestType) {
        if (requestType == 26) {
            if (g == null) {
                g = new e();
            }
        } else {
            if (h == null) {
                h = new f();
            }
        }
    }

    /**
     * Creates the slot if needed, so the return value is never null.
     */
    private h b(int requestType) {
        a(requestType);
        return requestType == 26 ? g : h;
    }

    // Hands this instance to the callback, if one is set.
    static void access$3900(b manager) {
        if (manager.i != null) {
            manager.i.a(manager);
        }
    }

    @Override
    public final void a(int requestType, String groupId, ECGroupManager.Target target, bp listener) {
        if (requestType == 26) {
            d = target;
        }
        try {
            b(requestType).c();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (requestType == 26) {
            e = (ECGroupManager.OnQueryOwnGroupsListener) listener;
            a(requestType, null, target);
        } else if (requestType == 27) {
            f = (ECGroupManager.OnQueryGroupMembersListener) listener;
            a(requestType, groupId, target);
        } else {
            com.yuntongxun.ecsdk.core.d.c.a(a, "[queryCommand] handle request error , requestType :" + requestType);
        }
    }

    @Override
    public final void a(String groupId, bp listener) {
        a(27, groupId, ECGroupManager.Target.GROUP, listener);
    }

    @Override
    public final boolean a(int result, String groupId) {
        final boolean handled = b(26).a(groupId);
        if (!handled || result != 200) {
            a(26, result);
        } else {
            a(26, null, d);
        }
        return handled;
    }

    @Override
    public final boolean a(int result, String groupId, String lastId) {
        final boolean handled = b(27).a(groupId, lastId);
        if (!handled || result != 200) {
            a(27, result);
        } else {
            a(27, groupId, d);
        }
        return handled;
    }

    /**
     * Reads the cached list from the query object and puts it in the groups or members argument
     * according to the type.
     */
    private void a(int requestType, int result) {
        h query = b(requestType);
        List cachedResult = query.d();
        if (requestType == 26) {
            a(requestType, result, cachedResult, null);
        } else {
            a(requestType, result, null, cachedResult);
        }
    }

    /**
     * Requests the next page after the locally known last id; falls back to the
     * cached result when no further page is requested.
     */
    private boolean a(int requestType, String groupId, ECGroupManager.Target target) {
        // `start` is the last id held by the query object; the next page is requested from it.
        h query = b(requestType);
        String start = null;
        if (query != null) {
            start = query.b();
        }
        boolean continueRequested = false;
        com.yuntongxun.ecsdk.core.d.c.d(a, "[queryLastGroupId] local last requestId :" + start);
        if (b != null) {
            a(requestType);
            // The query object's a() decides whether another page is requested.
            continueRequested = b(requestType).a();
            if (continueRequested) {
                if (requestType == 26) {
                    // Page size of 50, passed as a short as the manager call requires.
                    b.a(start, (short) 50, target, this);
                    com.yuntongxun.ecsdk.core.d.c.d(a, "[postQueryPageRequest] sync groups by last groupid: %s ", start);
                    continueRequested = true;
                } else if (requestType == 27) {
                    b.a(groupId, start, (short) 50, this);
                    com.yuntongxun.ecsdk.core.d.c.d(a, "[postQueryPageRequest] sync group member by last groupid: %s  , request id %s", groupId, start);
                    continueRequested = true;
                } else {
                    com.yuntongxun.ecsdk.core.d.c.a(a, "[postQueryPageRequest] request error , requestType: %d , requestId: %s" + requestType, start);
                    com.yuntongxun.ecsdk.core.d.c.d(a, "[postQueryPageRequest] don't sync groups !");
                    continueRequested = false;
                }
            } else {
                com.yuntongxun.ecsdk.core.d.c.d(a, "[postQueryPageRequest] don't sync groups !");
            }
        } else {
            com.yuntongxun.ecsdk.core.d.c.d(a, "[postQueryPageRequest] don't sync groups !");
        }

        // With no page requested, the cached result is delivered with code 200, even when the
        // manager is null.
        if (!continueRequested) {
            com.yuntongxun.ecsdk.core.d.c.d(a, "[queryCommandInner] get result from cache.");
            a(requestType, 200);
        }
        return continueRequested;
    }

    private void a(int requestType, int errorCode, List<ECGroup> result, List<ECGroupMember> members) {
        // Posts the c or d runnable to the UI thread only when the listener for that type is set;
        // any other type is dropped.
        com.yuntongxun.ecsdk.core.d.c.d(a, "[notifyGetResult] notify result , error: " + errorCode + " ,requestType:" + requestType);
        if (e != null && requestType == 26) {
            ECHandlerHelper.postRunnOnUI(new c(this, errorCode, result));
        } else if (f != null && requestType == 27) {
            ECHandlerHelper.postRunnOnUI(new d(this, errorCode, members));
        }
    }

    @Override
    public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members) {
        a(27, error.errorCode, null, members);
    }

    @Override
    public void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups) {
        a(26, error.errorCode, groups, null);
    }
}
