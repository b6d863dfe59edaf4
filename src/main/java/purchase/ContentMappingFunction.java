/*
 * Adapts a MapperFunction to RxJava's Function so that a Kotlin mapper can serve in map or
 * flatMap. A mapperType of 0 casts the input to TrailersModel, and any other value casts it to
 * RecommendationsModel. Both branches return the mapper's result cast to List.
 */
package purchase;

import java.util.List;

import app.content.model.TrailersModel;
import app.model2.RecommendationsModel;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import mappers.MapperFunction;

public final class ContentMappingFunction implements Function {
    public final int mapperType;
    public final MapperFunction mapper;

    @Override
    public final Object apply(Object t) {
        switch (mapperType) {
            case 0: {
                Function1 function1 = this.mapper;
                TrailersModel trailersModel = (TrailersModel) t;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A wrong input type fails at the casts with ClassCastException, and a null mapper
                // fails the check before the call.
                return (List) function1.invoke(trailersModel);
            }
            default: {
                Function1 function11 = this.mapper;
                RecommendationsModel recommendationsModel = (RecommendationsModel) t;
                Intrinsics.checkNotNullParameter(function11, "$tmp0");
                return (List) function11.invoke(recommendationsModel);
            }
        }
    }

    public ContentMappingFunction(MapperFunction mapper, int mapperType) {
        this.mapperType = mapperType;
        this.mapper = mapper;
    }
}
