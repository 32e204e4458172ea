package com.common.base.adapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据类型与 HolderDelegate 的对应关系，MultiHolderAdapter 和 MultiListAdapter 共用
 */
class DelegateMatcher {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<HolderDelegate<?>> delegates = new ArrayList<>();

    void setMatch(Class<?> clazz, HolderDelegate<?> delegate) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            delegates.set(index, delegate);
        } else {
            classes.add(clazz);
            delegates.add(delegate);
        }
    }

    /**
     * 数据对应的 delegate 下标：先找同一个类，再找父类/接口；找不到抛出异常
     */
    int indexOf(Object bean) {
        int index = classes.indexOf(bean.getClass());
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isInstance(bean)) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            throw new IllegalStateException("no HolderDelegate for " + bean.getClass().getName());
        }
        return index;
    }

    @SuppressWarnings("unchecked")
    HolderDelegate<Object> get(int index) {
        return (HolderDelegate<Object>) delegates.get(index);
    }

    HolderDelegate<Object> forBean(Object bean) {
        return get(indexOf(bean));
    }

    HolderDelegate<Object> forViewType(int viewType) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).getViewType() == viewType) {
                return get(i);
            }
        }
        throw new IllegalStateException("no HolderDelegate for view type " + viewType);
    }
}
