/*
 * Picks a CompletableFuture adapter for a declared return type. It returns null when the raw type
 * is not CompletableFuture, a body adapter for CompletableFuture<Foo>, and a response adapter for
 * CompletableFuture<ApiResponse<Foo>>.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public abstract class CallAdapterFactory {
    public ResponseAdapter createAdapter(Type type, Annotation[] annotationArr) {
        if (GeometryConverter.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            FlowHelper.throwIllegalState("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
            return null;
        }
        // For CompletableFuture<ApiResponse<User>>, innerType is ApiResponse<User> here and
        // bodyType becomes User below.
        Type innerType = GeometryConverter.getParameterUpperBound(0, (ParameterizedType) type);
        if (GeometryConverter.getRawType(innerType) != ApiResponse.class) {
            return new BodyFutureAdapter(innerType, (byte) 6);
        }
        if (!(innerType instanceof ParameterizedType)) {
            FlowHelper.throwIllegalState("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        Type bodyType = GeometryConverter.getParameterUpperBound(0, (ParameterizedType) innerType);
        return new ResponseFutureAdapter(bodyType);
    }
}
