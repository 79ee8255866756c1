package lt.bratero.fieldsareameasure.utils.pdf
