/*
 * Defines one shared API descriptor named "Phenotype.API" with its client builder and dispatcher.
 */
package unnamed;

public abstract class PhenotypeApiHolder {
    public static final ApiDescriptor PHENOTYPE_API =  new ApiDescriptor(
            "Phenotype.API",
            new ApiClientBuilder((byte) 9),
            new TaggedDispatcher2((byte) 10)
    );
}
