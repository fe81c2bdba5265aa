/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * A condition on one field of a record, and-ed with others. A dotted field walks references and
 * entry rows, and the condition holds when any value found on the way holds it; a reference
 * compares by its id. Operators: =, !=, in, not in, like (% wildcard), is not null.
 */
public class QFilter {
    private final String field;
    private final String op;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String field, String op, Object value) {
        this.field = field;
        this.op = op;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String field, String op, Object value) {
        return and(new QFilter(field, op, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public boolean matches(DynamicObject obj) {
        List<Object> found = new ArrayList<>();
        collect(obj, field, found);
        boolean holds;
        switch (op) {
            case "=":
            case "in":
                holds = found.stream().anyMatch(this::inValue);
                break;
            case "!=":
            case "not in":
                holds = found.stream().noneMatch(this::inValue);
                break;
            case "like":
                Pattern pattern = Pattern.compile(Pattern.quote(value.toString()).replace("%", "\\E.*\\Q"));
                holds = found.stream().anyMatch(v -> v != null && pattern.matcher(v.toString()).matches());
                break;
            case "is not null":
                holds = found.stream().anyMatch(v -> v != null && !"".equals(v));
                break;
            default:
                throw new IllegalArgumentException("operator " + op);
        }
        return holds && ands.stream().allMatch(filter -> filter.matches(obj));
    }

    private boolean inValue(Object found) {
        Collection<?> options = value instanceof Collection ? (Collection<?>) value : Collections.singleton(value);
        return options.stream().anyMatch(option -> same(found, option));
    }

    private static boolean same(Object a, Object b) {
        a = DynamicObject.idOf(a);
        b = DynamicObject.idOf(b);
        return a == null || b == null ? a == b : a.toString().equals(b.toString());
    }

    private static void collect(Object obj, String path, List<Object> found) {
        if (obj instanceof Collection) {
            ((Collection<?>) obj).forEach(row -> collect(row, path, found));
        } else if (obj instanceof DynamicObject) {
            int dot = path.indexOf('.');
            DynamicObject record = (DynamicObject) obj;
            if (dot < 0) {
                found.add(record.get(path));
            } else {
                collect(record.get(path.substring(0, dot)), path.substring(dot + 1), found);
            }
        } else if (obj != null && "id".equals(path)) {
            found.add(obj);
        }
    }
}
